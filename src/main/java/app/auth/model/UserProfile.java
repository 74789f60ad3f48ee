/*
 * Immutable parcelable snapshot of a user's account: a required account id plus display name,
 * email, given and family names, photo URI, locale, ID token and extra profile data. Equality and
 * hashing use all nine fields, so any one differing value makes two profiles unequal.
 * writeToParcel writes the same nine values as fields 1 to 9 in constructor order.
 */
package app.auth.model;

import profile.ProfileExtras;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;
import java.util.Objects;

import support.ParcelWriter;

public final class UserProfile extends parcels.AbstractParcelable {

    public static final Parcelable.Creator<UserProfile> CREATOR = new app.error.ParcelCreator(23);

    public final String accountId;

    public final String displayName;

    public final String email;

    public final String givenName;

    public final Uri photoUri;

    public final String familyName;

    public final String locale;

    public final String idToken;

    public final ProfileExtras extras;

    public UserProfile(String accountId, String displayName, String email, String givenName, Uri photoUri, String familyName, String locale, String idToken, ProfileExtras extras) {
        // Only accountId goes through Preconditions.checkNotNull; the other eight values are stored as passed.
        Preconditions.checkNotNull(accountId);
        this.accountId = accountId;
        this.displayName = displayName;
        this.email = email;
        this.givenName = givenName;
        this.photoUri = photoUri;
        this.familyName = familyName;
        this.locale = locale;
        this.idToken = idToken;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UserProfile)) {
            return false;
        }
        UserProfile other = (UserProfile) obj;
        // Every field is compared with Objects.equals, so a null on both sides counts as a match.
        // extras is compared through ProfileExtras' own equals.
        return Objects.equals(this.accountId, other.accountId) && Objects.equals(this.displayName, other.displayName) && Objects.equals(this.email, other.email) && Objects.equals(this.givenName, other.givenName) && Objects.equals(this.photoUri, other.photoUri) && Objects.equals(this.familyName, other.familyName) && Objects.equals(this.locale, other.locale) && Objects.equals(this.idToken, other.idToken) && Objects.equals(this.extras, other.extras);
    }

    @Override
    public final int hashCode() {
        // The hash list mirrors the equals list field for field, which keeps equal profiles
        // hashing alike; a field added to one must be added to the other.
        return Arrays.hashCode(new Object[]{this.accountId, this.displayName, this.email, this.givenName, this.photoUri, this.familyName, this.locale, this.idToken, this.extras});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(20293, parcel);
        // Field numbers fix each value's place in the serialized layout: accountId is 1 and
        // idToken is 8, so reordering or renumbering these calls changes that layout.
        ParcelWriter.writeString(parcel, 1, this.accountId, false);
        ParcelWriter.writeString(parcel, 2, this.displayName, false);
        ParcelWriter.writeString(parcel, 3, this.email, false);
        ParcelWriter.writeString(parcel, 4, this.givenName, false);
        // Uri and ProfileExtras are written as parcelables, so fields 5 and 9 go through
        // writeParcelable with the caller's flags rather than writeString.
        ParcelWriter.writeParcelable(parcel, 5, this.photoUri, flags, false);
        ParcelWriter.writeString(parcel, 6, this.familyName, false);
        ParcelWriter.writeString(parcel, 7, this.locale, false);
        ParcelWriter.writeString(parcel, 8, this.idToken, false);
        ParcelWriter.writeParcelable(parcel, 9, this.extras, flags, false);
        ParcelWriter.finishHeader(headerStart, parcel);
    }
}
