/*
 * Room entity for the records table. It is also Serializable and carries a DiffUtil callback for
 * list adapters.
 */
package ej.easyjoy.booking.vo

import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "records")
data class Record(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    var tag: String,
    var type: Int,
    var money: Double,
    var date: String,
    var time: String?,
    var account:String?,
    var tips: String
) :Serializable{
    companion object{
        /**
         * Two rows are the same item when their ids match. Their contents are compared by
         * data-class equality over every constructor property, so any field change causes a
         * rebind.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Record>() {
            override fun areItemsTheSame(oldItem: Record, newItem: Record) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Record, newItem: Record) = oldItem == newItem
        }
    }
}
