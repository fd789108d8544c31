/*
 * Retrofit interface for the calls built by NetManager.customHttpService. It has one JSON POST to
 * a path relative to that client's base URL, and two GETs whose full address the caller passes
 * with @Url.
 */
package ej.easyjoy.net

import ej.easyjoy.vo.GaidCertResult
import ej.easyjoy.vo.ProductResult
import ej.easyjoy.vo.VIVOResult
import ej.easyjoy.vo.VIVOUpdate
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface CustomHttpService {

    @Headers("content-type: application/json")
    @POST("get-online-version/")
    fun getAppVersionByVIVO(@Body vivoUpdate: VIVOUpdate): Call<VIVOResult>

    /**
     * 获取 OAID 证书。
     */
    @Headers("content-type: application/json", "encrypted:true")
    @GET
    fun getOaidCert(
        @Url url: String,
        @Header("globalParams") globalParams: String,
        @Header("token") token: String,
    ): Call<GaidCertResult>

    /**
     * Retrofit leaves out any header or query parameter passed as null, so a null channelId sends
     * no channelId at all.
     */
    @Headers("content-type: application/json", "encrypted:true")
    @GET
    fun getOurProducts(
        @Url url: String,
        @Header("globalParams") globalParams: String?,
        @Header("token") token: String?,
        @Query("channelId") channelId: String?,
        @Query("phoneBrand") phoneBrand: String?
    ): Call<ProductResult>
}
