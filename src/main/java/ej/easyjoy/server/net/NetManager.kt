package ej.easyjoy.server.net

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetManager {
    /** System property naming the report/feedback server; without it the app's own address. */
    const val PROP_SERVER = "easyjoy.server.url"
    const val DEFAULT_SERVER = "https://api.service.example/"

    /** Base URL of the server, read on each call so a run can point it elsewhere. */
    @JvmStatic
    fun baseUrl(): String {
        val url = System.getProperty(PROP_SERVER)?.takeIf { it.isNotBlank() } ?: DEFAULT_SERVER
        // Retrofit rejects a base URL that does not end in a slash.
        return if (url.endsWith("/")) url else "$url/"
    }

    /**
     * Builds a new client and Retrofit instance on every call; all three timeouts are 60 seconds.
     */
    @JvmStatic
    fun getUserHttpService(): UserHttpService {
        val client = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()
        return Retrofit.Builder().baseUrl(baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(UserHttpService::class.java)
    }

}
