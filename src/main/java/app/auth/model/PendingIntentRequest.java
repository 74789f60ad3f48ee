/*
 * Parcelable wrapper around one PendingIntent that must be non-null, compared and hashed by that
 * intent and serialized as field 1. It has the same shape as PendingIntentHolder but its own
 * CREATOR. Because equals checks instanceof PendingIntentRequest, the two types never equal each
 * other, even when they wrap the same intent.
 */
package app.auth.model;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;
import java.util.Objects;

import support.ParcelWriter;

public final class PendingIntentRequest extends parcels.AbstractParcelable {

    public static final Parcelable.Creator<PendingIntentRequest> CREATOR = new app.error.ParcelCreator(22);
    public final PendingIntent pendingIntent;

    public PendingIntentRequest(PendingIntent pi) {
        // Unlike PendingIntentHolder, this constructor runs Preconditions.checkNotNull on the intent before storing it.
        Preconditions.checkNotNull(pi);
        this.pendingIntent = pi;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PendingIntentRequest)) {
            return false;
        }
        PendingIntentRequest other = (PendingIntentRequest) obj;
        // Because the constructor refuses null and the field is final, this comparison and the
        // hash below always see a real intent.
        return Objects.equals(this.pendingIntent, other.pendingIntent);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.pendingIntent});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags, false);
        ParcelWriter.finishHeader(headerStart, parcel);
    }
}
