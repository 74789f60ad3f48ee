package app.auth.model;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.J_2;

import java.util.Arrays;

import support.ParcelWriter;

/**
 * Parcelable wrapper around one PendingIntent, written as field 1. This class passes creator index
 * 20; each sibling model here passes its own number, from 20 to 24.
 */
public final class PendingIntentHolder extends parcels.AbstractParcelable {

    public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new app.error.ParcelCreator(20);
    public final PendingIntent pendingIntent;

    /**
     * Stores the intent as given, without the J_2.g call that PendingIntentRequest makes.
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
        return J_2.j(this.pendingIntent, other.pendingIntent);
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
