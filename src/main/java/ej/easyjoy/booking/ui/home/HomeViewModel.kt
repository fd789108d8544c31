/*
 * Screen-level layer that passes each record query and change straight to a RecordRepo, with no
 * state or logic of its own.
 */
package ej.easyjoy.booking.ui.home

import androidx.lifecycle.ViewModel

import ej.easyjoy.booking.repo.RecordRepo
import ej.easyjoy.booking.vo.Record

/**
 * The default argument takes the instance returned by RecordRepo.get(), and another repo can be
 * passed in its place.
 */
class HomeViewModel(private val recordRepo: RecordRepo = RecordRepo.get()) : ViewModel() {

    fun observeRecords(startDate: String, endDate: String) =
        recordRepo.observeRecords(startDate, endDate)

    fun observeRecordsByDate(date: String) = recordRepo.observeRecordsByDate(date)

    fun getRecords(startDate: String, endDate: String) = recordRepo.getRecords(startDate, endDate)

    fun observeRecord(id: Int) = recordRepo.observeRecord(id)

    fun deleteRecord(record: Record) = recordRepo.deleteRecord(record)

    fun getAllRecord() = recordRepo.getAllRecord()

    fun addRecord(record: Record) = recordRepo.addRecord(record)

}
