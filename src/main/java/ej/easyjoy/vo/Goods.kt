/*
 * A data class that is Parcelable and also serves as a list item, compared through DIFFCALLBACK.
 */
package ej.easyjoy.vo

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

/**
 * A purchasable good (a VIP plan): [identify] is the plan id the order is placed for, the prices
 * are display strings.
 */
data class Goods(
    var id: Int?,
    var identify: String?,
    var name: String?,
    var introduction: String?,
    var desc: String?,
    var icon: String?,
    var costPrice: String?,
    var salePrice: String?,
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order. Changing one side without the other shifts every field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue carries the nullable id so a null survives the round trip; readValue reads it
        // back.
        parcel.writeValue(id)
        parcel.writeString(identify)
        parcel.writeString(name)
        parcel.writeString(introduction)
        parcel.writeString(desc)
        parcel.writeString(icon)
        parcel.writeString(costPrice)
        parcel.writeString(salePrice)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Goods> = object : Parcelable.Creator<Goods> {
            override fun createFromParcel(parcel: Parcel): Goods = Goods(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<Goods?> = arrayOfNulls(size)
        }

        /** Goods are the same item when their plan id matches. */
        var DIFFCALLBACK: DiffUtil.ItemCallback<Goods> = object : DiffUtil.ItemCallback<Goods>() {
            // Two entries with the same identify but a different salePrice count as the same item
            // with changed contents, so the row is rebound rather than replaced.
            override fun areItemsTheSame(oldItem: Goods, newItem: Goods): Boolean =
                oldItem.identify == newItem.identify

            // Data-class equality compares all eight fields.
            override fun areContentsTheSame(oldItem: Goods, newItem: Goods): Boolean = oldItem == newItem
        }
    }
}
