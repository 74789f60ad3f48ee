package activityresult

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.internal.y_2

/**
 * Simple container for the resultCode / intent data returned by an Activity.
 */
class ActivityResult(
    /**
     * The result of the executed Activity. Can be [Activity.RESULT_OK],
     * [Activity.RESULT_CANCELED] or a custom resultCode returned by an Activity.
     */
    val resultCode: Int,
    /**
     * The data returned by an Activity. This can be `null` if no data was
     * returned.
     */
    val data: Intent?
) :
    Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // The 0/1 flag tells a reader whether intent bytes follow. CREATOR must read in the same
        // order: the code, then the flag, then the intent only when the flag is 1.
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }
    override fun toString(): String {
        return "ActivityResult{" +
                "resultCode=" + (when (resultCode) {
                    Activity.RESULT_OK -> "RESULT_OK"
                    Activity.RESULT_CANCELED -> "RESULT_CANCELED"
                    else -> resultCode
                }) +
                ", data=" + data +
                '}'
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> = y_2(15)
    }
}
