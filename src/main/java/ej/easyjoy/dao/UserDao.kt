/*
 * Room DAO for the user table, looked up by token or by userId; insert, update and delete come
 * from BaseDao. The LiveData queries re-run whenever the table changes, and the other queries run
 * on the caller's thread.
 */
package ej.easyjoy.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import ej.easyjoy.vo.User

@Dao
abstract interface UserDao : BaseDao<User> {
    
    @Query("SELECT * FROM user")
    fun observeUsers(): LiveData<List<User>>

    @Query("SELECT * FROM user where token = :token")
    fun getUserByToken(token: String): User?

    @Query("SELECT * FROM user where token = :token")
    fun observeUserByToken(token: String): LiveData<User?>

    /**
     * Selects only the token column, so a non-null result just shows that a row with this token
     * exists.
     */
    @Query("SELECT token FROM user where token = :token")
    fun getUserToken(token: String): String?

    @Query("SELECT * FROM user where token = :token")
    fun getUserByTokenBlocking(token: String): User?

    @Query("DELETE FROM user where token = :token")
    fun deleteUserByToken(token: String)

    @Query("SELECT * FROM user where userId = :userId")
    fun getUserByUserId(userId: String): User?
}
