package activityresult

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.internal.y_2

/**
 * A request to launch an [IntentSender].
 *
 * @property intentSender The IntentSender to launch.
 * @property fillInIntent Additional Intent data, see [Intent.fillIn] for more information.
 * @property flagsMask Intent flags which may be changed.
 * @property flagsValues Desired values of any changed flags.
 */
class IntentSenderRequest : Parcelable {

    val intentSender: IntentSender?

    val fillInIntent: Intent?

    val flagsMask: Int

    val flagsValues: Int

    /**
     * Either object may be null; the flag values are stored as given, with no check against the
     * mask.
     */
    constructor(
        intentSender: IntentSender?,
        fillInIntent: Intent?,
        flagsMask: Int,
        flagsValues: Int
    ) {
        this.intentSender = intentSender
        this.fillInIntent = fillInIntent
        this.flagsMask = flagsMask
        this.flagsValues = flagsValues
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> = y_2(16)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order written here is sender, fill-in intent, mask, then values, and CREATOR must
        // read in that order. writeParcelable writes a null marker for a null object.
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }
}
