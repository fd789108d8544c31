/*
 * Shared access point to records that forwards each call to the RecordDao from BookingDatabase.
 * The first get() builds the repo, and building the repo opens the database. Methods returning
 * lists query synchronously and belong off the main thread. LiveData methods can be observed from
 * the UI and emit again after each change to the table.
 */
package ej.easyjoy.booking.repo

import androidx.lifecycle.LiveData
import ej.easyjoy.booking.dao.RecordDao
import ej.easyjoy.booking.db.BookingDatabase
import ej.easyjoy.booking.vo.Record

class RecordRepo private constructor(
    private val recordDao: RecordDao = BookingDatabase.get().getRecordDao()
) {
    /**
     * 添加记录
     */
    fun addRecord(record: Record) {
        // Uses REPLACE, so passing a record whose primary key already exists overwrites that row
        // rather than adding a second one.
        recordDao.insert(record)
    }

    /**
     * 删除记录
     */
    fun deleteRecord(record: Record) {
        recordDao.delete(record)
    }

    /**
     * 获取所有记录
     */
    fun getAllRecord(): List<Record> {
        return recordDao.getAllRecord()
    }

    /**
     * 获取记录
     */
    fun getRecords(startDate: String, endDate: String): List<Record> {
        return recordDao.getRecords(startDate, endDate)
    }

    /**
     * 观察日期段内记录
     */
    fun observeRecords(startDate: String, endDate: String): LiveData<List<Record>> {
        return recordDao.observeRecords(startDate, endDate)
    }

    /**
     * 订阅单条记录
     */
    fun observeRecord(id: Int): LiveData<Record?> {
        return recordDao.observeRecord(id)
    }

    fun observeRecordsByDate(date: String): LiveData<List<Record>> {
        return recordDao.observeRecordsByDate(date)
    }

    companion object {
        private var instance: RecordRepo? = null
        fun get(): RecordRepo {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = RecordRepo()
                    }
                }
            }
            return instance!!
        }
    }

}
