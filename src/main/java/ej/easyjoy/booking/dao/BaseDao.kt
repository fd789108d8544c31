/*
 * Generic Room insert and delete for any entity; insert overwrites a row whose primary key already
 * exists.
 */
package ej.easyjoy.booking.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface BaseDao<T> {
    /**
     * 插入
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: T)

    /**
     * 删除
     */
    @Delete
    fun delete(entity: T)
}
