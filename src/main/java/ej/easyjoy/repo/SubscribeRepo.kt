/*
 * Wraps the user-goods DAO in a single shared instance that callers reach through get(), since the
 * constructor is private. Each one-shot read or write runs inside withContext(Dispatchers.IO), so
 * callers can suspend from the main thread. The observe methods pass the DAO's LiveData straight
 * through, with no dispatcher switch.
 */
package ej.easyjoy.repo

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ej.easyjoy.dao.UserGoodsDao
import ej.easyjoy.db.CalDatabase
import ej.easyjoy.vo.UserGoods

/**
 * The default argument calls CalDatabase.get() only once, when get() first builds the instance.
 */
class SubscribeRepo private constructor(
    private val userGoodsDao: UserGoodsDao = CalDatabase.get().getUserGoodsDao()
) {

    suspend fun addUserGoods(ugL: List<UserGoods>) {
        withContext(Dispatchers.IO) { userGoodsDao.insertList(ugL) }
    }

    suspend fun deleteUserGoodsByToken(token: String) {
        withContext(Dispatchers.IO) { userGoodsDao.deleteUserGoodsByToken(token) }
    }

    suspend fun getUserGoodsByToken(token: String): List<UserGoods> =
        withContext(Dispatchers.IO) { userGoodsDao.getUserGoodsByToken(token) }

    /**
     * May return null, as the nullable return type allows, when no row matches both the token and
     * the id.
     */
    suspend fun getUserGoodsByTokenAndId(toke: String, id: Int):  UserGoods? =
        withContext(Dispatchers.IO) { userGoodsDao.getUserGoodsByTokenAndId(toke, id) }

    fun observeUserGoods(): LiveData<List<UserGoods>> = userGoodsDao.observeUserGoods()

    fun observeUserGoodsByToken(token: String): LiveData<List<UserGoods>> =
        userGoodsDao.observeUserGoodsByToken(token)

    fun observeUserGoodsByTokenAndId(token: String, id: Int):  LiveData<UserGoods?> =
        userGoodsDao.observeUserGoodsByTokenAndId(token, id)

    companion object {
        @Volatile
        private var INSTANCE: SubscribeRepo? = null

        // Double-checked locking: once the volatile field is set, the unlocked read skips the
        // lock. The second check inside the lock stops two threads that both passed the first
        // check from each building an instance.
        fun get(): SubscribeRepo =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: SubscribeRepo().also { INSTANCE = it }
            }
    }
}
