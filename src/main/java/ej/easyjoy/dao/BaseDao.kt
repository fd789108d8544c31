package ej.easyjoy.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    /**
     * REPLACE drops any row with the same key and inserts this one, so inserting an existing
     * entity overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(t: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<T>)

    /**
     * Every method runs on the calling thread (the repositories move them to the IO dispatcher);
     * by default Room rejects database access on the main thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBlocking(t: T)

    @Update
    fun update(t: T)

    @Update
    fun updateBlocking(t: T)

    @Delete
    fun delete(t: T)
}
