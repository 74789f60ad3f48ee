// Stand-in for the Play-services parcelable that UserProfile carries as its ninth field.
package profile;

import android.os.Parcelable;

public interface ProfileExtras extends Parcelable {
}
