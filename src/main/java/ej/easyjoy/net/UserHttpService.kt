package ej.easyjoy.net

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface UserHttpService {
    /**
     * The caller passes the full URL on each call; no path is declared.
     */
    @GET
    fun getUserHeadImage(@Url url: String): Call<ResponseBody?>
}
