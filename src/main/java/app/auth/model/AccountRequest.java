/*
 * Immutable parcelable request that pairs a required AccountIdentifier with an optional name and
 * an int count. Equality covers all three fields. writeToParcel emits them as fields 1 to 3 in
 * that order, with the identifier nested in its own parcel form.
 */
package app.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;
import java.util.Objects;

import support.ParcelWriter;

public final class AccountRequest extends parcels.AbstractParcelable {

    public static final Parcelable.Creator<AccountRequest> CREATOR = new app.error.ParcelCreator(21);

    public final AccountIdentifier account;

    public final String name;

    public final int count;

    public AccountRequest(AccountIdentifier account, String name, int count) {
        Preconditions.checkNotNull(account);
        this.account = account;
        this.name = name;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AccountRequest)) {
            return false;
        }
        AccountRequest other = (AccountRequest) obj;
        return Objects.equals(this.account, other.account) && Objects.equals(this.name, other.name) && this.count == other.count;
    }

    @Override
    public final int hashCode() {
        // count is left out of the hash, which still agrees with equals: equal requests have equal
        // account and name. Requests that differ only in count share a hash.
        return Arrays.hashCode(new Object[]{this.account, this.name});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.account, flags, false);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        // Field 3 is written as a header, followed by the raw int from parcel.writeInt.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        ParcelWriter.finishHeader(headerStart, parcel);
    }
}
