/*
 * Declares the server's endpoints for feedback, device reports and exchange rates. Paths resolve
 * against NetManager.baseUrl(), and bodies are converted to JSON through Gson. Each method returns
 * an unstarted Call that the caller must execute or enqueue.
 */
package ej.easyjoy.server.net

import ej.easyjoy.server.DeviceInfo
import ej.easyjoy.server.DeviceInfoResponse
import ej.easyjoy.server.FeedbackResult
import ej.easyjoy.server.RateResult
import ej.easyjoy.server.UserFeedback

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserHttpService {
    /**
     * The globalParams header is sent with every request, while only the device report and rate
     * requests also carry token.
     */
    @Headers("content-type: application/json")
    @POST("api/user/saveFeedback")
    fun userFeedback(@Header("globalParams") globalParams: String, @Body userFeedback: UserFeedback): Call<FeedbackResult>

    @Headers("content-type: application/json")
    @POST("api/device/reportInfo")
    fun uploadDeviceInfo(@Header("token") token: String, @Header("globalParams") globalParams: String, @Body deviceInfo: DeviceInfo): Call<DeviceInfoResponse>

    /**
     * This is a GET with no body, so only the two headers are sent.
     */
    @GET("api/other/getExchangeRateList")
    fun getRates(@Header("token") token: String, @Header("globalParams") globalParams: String): Call<RateResult>
}
