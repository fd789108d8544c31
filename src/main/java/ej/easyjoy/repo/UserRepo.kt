/*
 * Gives access to user rows through a lazily built singleton. Its suspend methods move each DAO
 * call onto Dispatchers.IO, and its observe methods return the DAO's LiveData as is. Lookups by
 * user id or by token are declared nullable, so callers must handle a missing row.
 */
package ej.easyjoy.repo

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ej.easyjoy.dao.UserDao
import ej.easyjoy.db.CalDatabase
import ej.easyjoy.vo.User

class UserRepo private constructor(
    private val userDao: UserDao = CalDatabase.get().getUserDao()
) {

    suspend fun addUser(ugL: User) {
        withContext(Dispatchers.IO) { userDao.insert(ugL) }
    }

    suspend fun deleteUserByToken(token: String) {
        withContext(Dispatchers.IO) { userDao.deleteUserByToken(token) }
    }

    suspend fun updateUser(item: User) {
        withContext(Dispatchers.IO) { userDao.update(item) }
    }

    suspend fun getUserByUserId(userId: String): User? = withContext(Dispatchers.IO) { userDao.getUserByUserId(userId) }

    suspend fun getUserByToken(token: String): User? = withContext(Dispatchers.IO) { userDao.getUserByToken(token) }

    /**
     * Returns only the token string for the given user id, not the whole User.
     */
    suspend fun getUserToken(userId: String): String? = withContext(Dispatchers.IO) { userDao.getUserToken(userId) }

    fun observeUsers(): LiveData<List<User>> = userDao.observeUsers()

    fun observeUserByToken(token: String):  LiveData<User?> =
        userDao.observeUserByToken(token)

    companion object {
        @Volatile
        private var INSTANCE: UserRepo? = null

        // The unlocked read of the volatile field covers the common case. The null check inside
        // synchronized keeps a single instance when threads race on first use.
        fun get(): UserRepo =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: UserRepo().also { INSTANCE = it }
            }
    }
}
