/*
 * Carries an account, timestamp, sign and nested BizParam, and can pass between Android components
 * as a Parcelable.
 */
package ej.easyjoy.vo

import android.os.Parcel
import android.os.Parcelable

data class VIVOUpdate(var account: String?, var timestamp: Long?,
        var sign: String?, var bizParam: BizParam?): Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side would
     * misread the parcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readParcelable<BizParam>(BizParam::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeValue(timestamp)
        parcel.writeString(sign)
        parcel.writeParcelable(bizParam, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VIVOUpdate> {
        override fun createFromParcel(parcel: Parcel): VIVOUpdate {
            return VIVOUpdate(parcel)
        }

        override fun newArray(size: Int): Array<VIVOUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
