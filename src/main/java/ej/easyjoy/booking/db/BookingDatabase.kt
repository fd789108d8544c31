/*
 * Owns the single Room database holding the records table and hands out its DAO. get() builds the
 * database on its first call using the application object, so CalApplication.instance must already
 * be set by then, and later calls return the same object. Opening a version 1 file runs the
 * migration to version 2.
 */
package ej.easyjoy.booking.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ej.easyjoy.cal.CalApplication
import ej.easyjoy.booking.dao.RecordDao
import ej.easyjoy.booking.vo.Record

@Database(entities = [Record::class], version = 2)
abstract class BookingDatabase : RoomDatabase() {
    abstract fun getRecordDao(): RecordDao

    companion object {
        private const val DB_NAME = "booking.db"
        private var instance: BookingDatabase? = null

        fun get(): BookingDatabase {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            CalApplication.instance!!,
                            BookingDatabase::class.java,
                            DB_NAME
                        ).addMigrations(migration).build()
                    }
                }
            }
            return instance!!
        }

        private val migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both added columns are nullable TEXT, so rows carried over from version 1 read
                // back with null account and time.
                database.execSQL("ALTER TABLE records ADD COLUMN account TEXT")
                database.execSQL("ALTER TABLE records ADD COLUMN time TEXT")
            }
        }
    }
}
