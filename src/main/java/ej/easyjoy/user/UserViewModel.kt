/*
 * A ViewModel that forwards user and subscribed-goods operations to two repositories without
 * adding logic of its own. LiveData methods let the UI observe changes, and suspend methods are
 * meant to be called from coroutines. Its only extra behaviour is short-circuiting a few null
 * arguments and dropping null list entries before a write.
 */
package ej.easyjoy.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import ej.easyjoy.repo.SubscribeRepo
import ej.easyjoy.repo.UserRepo
import ej.easyjoy.vo.User
import ej.easyjoy.vo.UserGoods

/**
 * The defaults come from each repository's get(), so the ViewModel can be built with no arguments,
 * while other instances can be passed in instead.
 */
class UserViewModel(private val userRepo:UserRepo = UserRepo.get(),
                    private val subscribeRepo: SubscribeRepo = SubscribeRepo.get()
) : ViewModel() {
    fun observeUsers(): LiveData<List<User>> {
        return userRepo.observeUsers()
    }
    fun observeUserByToken(token: String):LiveData<User?> {
        return userRepo.observeUserByToken(token)
    }

    suspend fun getUserByToken(token: String): User? {
        return userRepo.getUserByToken(token)
    }

    suspend fun getUserToken(token: String): String? {
        return userRepo.getUserToken(token)
    }

    suspend fun getUserByUserId(userId: String?): User? {
        // A null userId returns null through the elvis return, without a repository call.
        return userRepo.getUserByUserId(userId ?: return null)
    }

    suspend fun addUser(user: User){
        userRepo.addUser(user)
    }

    suspend fun deleteUserByToken(token: String){
        userRepo.deleteUserByToken(token)
    }

    suspend fun updateUser(user: User) {
        userRepo.updateUser(user)
    }

    fun observeUserGoodsByToken(token: String): LiveData<List<UserGoods>> {
        return subscribeRepo.observeUserGoodsByToken(token)
    }

    fun observeUserGoods(): LiveData<List<UserGoods>> {
        return subscribeRepo.observeUserGoods()
    }

    fun observeUserGoodsByTokenAndId(
        token: String,
        goodsId: Int
    ): LiveData<UserGoods?> {
        return subscribeRepo.observeUserGoodsByTokenAndId(token, goodsId)
    }

    suspend fun getUserGoodsByToken(token: String?): List<UserGoods?> {
        // A null token yields an empty list without querying the repository.
        return subscribeRepo.getUserGoodsByToken(token ?: return emptyList())
    }

    suspend fun getUserGoodsByTokenAndId(userToken: String, goodsId: Int): UserGoods? {
        return subscribeRepo.getUserGoodsByTokenAndId(userToken, goodsId)
    }

    suspend fun addUserGoods(userGoodsList: List<UserGoods?>) {
        // Null entries are removed before writing, so a list of only nulls passes an empty list to
        // the repository.
        return subscribeRepo.addUserGoods(userGoodsList.filterNotNull())

    }

    suspend fun deleteUserGoodsByToken(userToken: String) {
        return subscribeRepo.deleteUserGoodsByToken(userToken)

    }
}
