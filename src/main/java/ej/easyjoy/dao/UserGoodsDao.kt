/*
 * Room DAO for the user_goods table, whose rows are scoped by an owning token and an item id. The
 * plain queries return once on the caller's thread. The observe queries return LiveData that Room
 * refreshes whenever user_goods changes. Insert, update and delete come from BaseDao with REPLACE
 * on conflict, so re-inserting a row with the same key overwrites it. deleteUserGoodsByToken
 * clears a whole token's rows in one statement.
 */
package ej.easyjoy.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import ej.easyjoy.vo.UserGoods

@Dao
abstract  interface UserGoodsDao : BaseDao<UserGoods> {
    
    /**
     * Returns rows for every token, not only the signed-in one.
     */
    @Query("SELECT * FROM user_goods")
    fun observeUserGoods(): LiveData<List<UserGoods>>
    
    @Query("SELECT * FROM user_goods where token = :token")
    fun observeUserGoodsByToken(token: String): LiveData<List<UserGoods>>
    
    /**
     * A row must match both token and id; returns null when none does.
     */
    @Query("SELECT * FROM user_goods where token = :token and id = :id")
    fun getUserGoodsByTokenAndId(token: String, id: Int): UserGoods?

    @Query("SELECT * FROM user_goods where token = :token and id = :id")
    fun getUserGoodsByTokenAndIdBlocking(token: String, id: Int): UserGoods?

    @Query("SELECT * FROM user_goods where token = :token and id = :id")
    fun observeUserGoodsByTokenAndId(token: String, id: Int): LiveData<UserGoods?>

    /**
     * Room returns an empty list, not null, when the token owns no rows.
     */
    @Query("SELECT * FROM user_goods where token = :token")
    fun getUserGoodsByToken(token: String): List<UserGoods>

    @Query("DELETE FROM user where token = :token")
    fun deleteUserByToken(token: String)
    
    /**
     * Removes every goods row for this token, whatever its id.
     */
    @Query("DELETE FROM user_goods where token = :token")
    fun deleteUserGoodsByToken(token: String)
}
