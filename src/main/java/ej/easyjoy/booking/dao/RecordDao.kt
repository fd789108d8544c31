/*
 * Room queries over the records table, with insert and delete inherited from BaseDao. Every list
 * comes back newest date first, and range queries take the half-open span from startDate up to but
 * excluding endDate, with dates bound as strings. The plain methods return a one-time snapshot,
 * while the observe methods return LiveData that Room re-runs whenever the table changes.
 */
package ej.easyjoy.booking.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import ej.easyjoy.booking.vo.Record

@Dao
interface RecordDao : BaseDao<Record> {
    /**
     * 获取所有记录
     */
    @Query("select * from records order by date desc")
    fun getAllRecord(): List<Record>

    /**
     * 获取记录
     */
    @Query("select * from records where date >= :startDate and date < :endDate order by date desc")
    fun getRecords(startDate: String, endDate: String): List<Record>

    /**
     * 订阅某一天的记录
     */
    @Query("select * from records where date = :date order by date desc")
    fun observeRecordsByDate(date: String): LiveData<List<Record>>

    /**
     * 订阅日期段内记录
     */
    @Query("select * from records where date >= :startDate and date < :endDate order by date desc")
    fun observeRecords(startDate: String, endDate: String): LiveData<List<Record>>

    /**
     * 订阅单条记录
     */
    @Query("select * from records where id = :id")
    fun observeRecord(id: Int): LiveData<Record?>
}
