/*
 * Declares the Retrofit endpoints for goods, user subscriptions, location lookup and orders. Each
 * call passes a token header and a globalParams header, and every one also sends the fixed
 * encrypted:true header. An order is made by POSTing an OrderRequest to createOrder, and its state
 * is then asked of checkOrder by orderNo. Calls return Retrofit Call objects, so nothing is sent
 * until the caller executes or enqueues them.
 */
package ej.easyjoy.net

import ej.easyjoy.vo.CustomLocationResponse
import ej.easyjoy.vo.DeviceInfo
import ej.easyjoy.vo.GoodsResult
import ej.easyjoy.vo.OrderRequest
import ej.easyjoy.vo.OrderResponse
import ej.easyjoy.vo.PayResult
import ej.easyjoy.vo.UserGoodsResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface SubscribeHttpService {

    //获取商品列表
    @Headers("encrypted:true")
    @GET("api/goods/getGoodsList")
    fun getGoodsList(
        @Header("token")token:String,
        @Query("packageKey") packageKey: String,
        @Header("globalParams")globalParams:String
    ): Call<GoodsResult>

    /**
     * Same endpoint and arguments as getGoodsList, but returns the unparsed ResponseBody, so the
     * caller reads the body itself.
     */
    @Headers("encrypted:true")
    @GET("api/goods/getGoodsList")
    fun getGoodsListRaw(
        @Header("token")token:String,
        @Query("packageKey") packageKey: String,
        @Header("globalParams")globalParams:String
    ): Call<ResponseBody>

    //获取商品类型列表
    @Headers("encrypted:true")
    @GET("api/goods/getGoodsTypeList")
    fun getServerList(
        @Header("token")token:String,
        @Header("globalParams")deviceInfo: DeviceInfo,
        @Query("packageKey") packageKey: String
    ): Call<ResponseBody>

    //获取用户商品列表
    @Headers("encrypted:true")
    @GET("api/user/getUserSubList")
    fun getUserGoodsInfo(
        @Header("token")token:String,
        @Header("globalParams")globalParams:String,
        @Query("packageKey") packageKey: String
    ): Call<UserGoodsResponse>

    //获取定位信息
    @Headers("encrypted:true")
    @GET("product/api/other/getAccuAddress")
    fun getLocation(
        @Header("token")token:String,
        @Header("globalParams")globalParams:String,
        @Query("latitude") latitude:String,
        @Query("longitude")longitude:String
    ): Call<CustomLocationResponse>

    @Headers(
        "content-type: application/json",
        "encrypted:true"
    )
    @POST("api/order/createOrder")
    fun getOrderInfo(
        @Header("token")token:String,
        @Header("globalParams")globalParams:String,
        @Body orderRequest: OrderRequest
    ): Call<OrderResponse>

    /**
     * Looks up an order by its orderNo query parameter.
     */
    @Headers("encrypted:true")
    @GET("api/order/checkOrder")
    fun getPayResult(
        @Header("token")token:String,
        @Header("globalParams")globalParams:String,
        @Query("orderNo")orderNo:String
    ): Call<PayResult>

}
