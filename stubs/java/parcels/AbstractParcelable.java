// Stand-in for the minified Play-services base of safe parcelables.
package parcels;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
