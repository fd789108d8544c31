/*
 * Carries the state returned by a third-party sign-in and implements Parcelable, so Android can
 * write it into a Parcel and rebuild it through CREATOR.
 */
package ej.easyjoy.vo

import android.os.Parcel
import android.os.Parcelable

data class ThirdSignInStateResult(
    var token: String?,
    var userIdentify: String?,
    var bindAccount: Boolean,
    var thirdUserId: String?,
    var thirdUserType: String?,
    var otherAli: Boolean
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one order
     * without the other would put values in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(userIdentify)
        // Booleans travel as a single byte, 1 or 0, and the constructor reads any nonzero byte
        // back as true.
        parcel.writeByte(if (bindAccount) 1 else 0)
        parcel.writeString(thirdUserId)
        parcel.writeString(thirdUserType)
        parcel.writeByte(if (otherAli) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThirdSignInStateResult> {
        override fun createFromParcel(parcel: Parcel): ThirdSignInStateResult {
            return ThirdSignInStateResult(parcel)
        }

        override fun newArray(size: Int): Array<ThirdSignInStateResult?> {
            return arrayOfNulls(size)
        }
    }
}
