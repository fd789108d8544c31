package ej.easyjoy.server.net

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetManager {
    /**
     * Builds a new client and Retrofit instance on every call; all three timeouts are 60 seconds.
     */
    fun getUserHttpService(): UserHttpService {
        val client = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()
        return Retrofit.Builder().baseUrl("https://api.service.example/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(UserHttpService::class.java)
    }

}
