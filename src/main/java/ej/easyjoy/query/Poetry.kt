/*
 * Carries one poem's position, author, title, content and tips as nullable strings, and implements
 * Parcelable so instances can be passed between screens in Intent extras.
 */
package ej.easyjoy.query

import android.os.Parcel
import android.os.Parcelable

data class Poetry(var position: String?,
                  var author: String?,
                  var title: String?,
                  var content: String?,
                  var tips: String?) : Parcelable {

    /**
     * Must read the five strings in the same order writeToParcel writes them, or values land in
     * the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(position)
        parcel.writeString(author)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(tips)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Poetry> {
        override fun createFromParcel(parcel: Parcel): Poetry {
            return Poetry(parcel)
        }

        override fun newArray(size: Int): Array<Poetry?> {
            return arrayOfNulls(size)
        }
    }
}
