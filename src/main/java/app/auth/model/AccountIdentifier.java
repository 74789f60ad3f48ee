/*
 * Immutable parcelable pair of an account identifier value and its type, checked when built and
 * compared by content. The constructor rejects a null or blank value and an empty type, then
 * stores the trimmed value. equals, hashCode and writeToParcel all work from those two stored
 * strings, so instances built from differently padded input compare and serialize the same.
 */
package app.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;
import java.util.Objects;

import support.ParcelWriter;

public final class AccountIdentifier extends parcels.AbstractParcelable {

    public static final Parcelable.Creator<AccountIdentifier> CREATOR = new app.error.ParcelCreator(24);
    public final String value;
    public final String type;

    public AccountIdentifier(String value, String type) {
        Preconditions.checkNotNull(value, "Account identifier cannot be null");
        // Trimming happens before the emptiness check, so "   " fails it while "  id " is stored
        // as "id"; the type is not trimmed.
        String trimmedValue = value.trim();
        Preconditions.checkNotEmpty(trimmedValue, "Account identifier cannot be empty");
        this.value = trimmedValue;
        Preconditions.checkNotEmpty(type);
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AccountIdentifier)) {
            return false;
        }
        AccountIdentifier other = (AccountIdentifier) obj;
        return Objects.equals(this.value, other.value) && Objects.equals(this.type, other.type);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value, this.type});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.value, false);
        ParcelWriter.writeString(parcel, 2, this.type, false);
        ParcelWriter.finishHeader(headerStart, parcel);
    }
}
