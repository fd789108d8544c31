/*
 * Holds a frame's id and resource, with a DiffUtil callback that matches items by id and compares
 * their contents by equality.
 */
package ej.easyjoy.easymirror.vo

import androidx.recyclerview.widget.DiffUtil

data class Frame(var id:Int, var resource:Int){
    companion object{
        var DIFFCALLBACK = object: DiffUtil.ItemCallback<Frame>() {
            override fun areItemsTheSame(oldItem: Frame, newItem: Frame): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Frame, newItem: Frame): Boolean {
                // Data-class equality compares both id and resource, so a changed resource under
                // the same id counts as a content change.
                return oldItem==newItem
            }
        }
    }
}
