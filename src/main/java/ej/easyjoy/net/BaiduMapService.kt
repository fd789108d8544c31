/*
 * Declares a Retrofit GET for reverse geocoding. The four arguments go out as the ak, location,
 * output and extensions_poi query parameters, and the reply is parsed into BaiduMapResponse.
 */
package ej.easyjoy.net

import ej.easyjoy.vo.BaiduMapResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface BaiduMapService {
    @GET("reverse_geocoding/v3/")
    fun getBaiduLocation(
        @Query("ak") ak: String,
        @Query("location") location: String,
        @Query("output") output: String,
        @Query("extensions_poi") extensionsPoi: String
    ) : Call<BaiduMapResponse>
}
