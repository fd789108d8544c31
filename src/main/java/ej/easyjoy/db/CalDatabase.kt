package ej.easyjoy.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import android.content.Context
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
        @Volatile
        private var appContext: Context? = null

        /** Gives the database its application context; the account layer calls it at start. */
        fun init(context: Context) {
            if (appContext == null) appContext = context.applicationContext
        }

        fun get(): CalDatabase {
            // The second null check inside synchronized stops two threads from each building a
            // database.
            return instance ?: synchronized(this) {
                instance ?: let {
                    // Throws if init has not run yet, so this cannot run before the application
                    // start.
                    val context = checkNotNull(appContext) { "CalDatabase.init() was not called" }
                    Room.databaseBuilder(context,
                            CalDatabase::class.java, DB_NAME)
                            .build().also { instance = it }
                }
            }
        }
    }
}
