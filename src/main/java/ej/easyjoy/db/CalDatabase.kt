package ej.easyjoy.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ej.easyjoy.cal.CalApplication
import ej.easyjoy.dao.UserDao
import ej.easyjoy.dao.UserGoodsDao
import ej.easyjoy.vo.User
import ej.easyjoy.vo.UserGoods

/**
 * Changing an entity's columns requires raising this version.
 */
@Database(entities = [User::class, UserGoods::class
                     ], version = 1, exportSchema = false)
abstract class CalDatabase : RoomDatabase() {

    abstract fun getUserDao(): UserDao
    
    abstract fun getUserGoodsDao(): UserGoodsDao

    companion object {
        
        /**
         * Changing this name opens a separate, empty database file.
         */
        private const val DB_NAME = "lemon_cal.db"
        private var instance: CalDatabase? = null

        fun get(): CalDatabase {
            // The second null check inside synchronized stops two threads from each building a
            // database.
            return instance ?: synchronized(this) {
                instance ?: let {
                    // Throws if the application instance is not yet set, so this cannot run before
                    // the application object exists.
                    val context = CalApplication.getInstance()!!
                    Room.databaseBuilder(context.applicationContext,
                            CalDatabase::class.java, DB_NAME)
                            .build().also { instance = it }
                }
            }
        }
    }
}
