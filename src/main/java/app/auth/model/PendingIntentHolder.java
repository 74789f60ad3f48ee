/*
 * Parcelable wrapper around a single PendingIntent that is compared, hashed and serialized by that
 * intent alone, written as field 1.
 */
package app.auth.model;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;


import java.util.Arrays;
import java.util.Objects;

import support.ParcelWriter;

public final class PendingIntentHolder extends parcels.AbstractParcelable {

    public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new app.error.ParcelCreator(20);
    public final PendingIntent pendingIntent;

    /**
     * Stores the intent as given, without the Preconditions.checkNotNull call that PendingIntentRequest makes.
     */
    public PendingIntentHolder(PendingIntent pi) {
        this.pendingIntent = pi;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PendingIntentHolder)) {
            return false;
        }
        PendingIntentHolder other = (PendingIntentHolder) obj;
        // Objects.equals makes two holders that both carry a null intent compare equal.
        // Arrays.hashCode hashes the null without throwing, so the null case stays consistent.
        return Objects.equals(this.pendingIntent, other.pendingIntent);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.pendingIntent});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(20293, parcel);
        // flags is passed through, so the intent is written with the same parcelable flags the
        // caller received.
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags, false);
        ParcelWriter.finishHeader(headerStart, parcel);
    }
}
