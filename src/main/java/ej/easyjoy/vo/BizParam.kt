/*
 * Parcelable holder for package name, device model and Android version; its fields are written to
 * and read from a Parcel in that same fixed order.
 */
package ej.easyjoy.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * bizParam中的传参
 */
data class BizParam(var packageName: String?, var model:String?, var androidVersion:String?):Parcelable {
    /**
     * Reads the three strings in the order writeToParcel wrote them, so reordering either side
     * would swap fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
        parcel.writeString(model)
        parcel.writeString(androidVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BizParam> {
        override fun createFromParcel(parcel: Parcel): BizParam {
            return BizParam(parcel)
        }

        override fun newArray(size: Int): Array<BizParam?> {
            return arrayOfNulls(size)
        }
    }


}
