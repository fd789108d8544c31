/*
 * Builds Retrofit services for two servers. Every property read creates a fresh OkHttpClient with
 * 60-second connect, read and write timeouts, plus a Gson converter, so nothing is shared between
 * reads.
 */
package ej.easyjoy.net

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetManager {

  /**
   * Not cached: a caller that keeps the returned service reuses one client, while repeated reads
   * each pay for a new one.
   */
  val customHttpService: CustomHttpService
    get() {
      val okHttpClient = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()
      val retrofit =
        Retrofit.Builder().baseUrl("https://developer-api.vivo.com.cn/gateway/developer/app/publish/v1/").client(okHttpClient)
          .addConverterFactory(GsonConverterFactory.create()).build()
      return retrofit.create(CustomHttpService::class.java)
    }

  val userHttpService: UserHttpService
    get() {
      val okHttpClient = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()
      // The base URL comes from userServerUrl, so a system property set before this read redirects
      // the calls.
      val retrofit =
        Retrofit.Builder().baseUrl(userServerUrl()).client(okHttpClient)
          .addConverterFactory(GsonConverterFactory.create()).build()
      return retrofit.create(UserHttpService::class.java)
    }

  /** Same user server (orders, owned goods); its own client and Retrofit on each read. */
  val subscribeHttpService: SubscribeHttpService
    get() {
      val okHttpClient = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build()
      val retrofit =
        Retrofit.Builder().baseUrl(userServerUrl()).client(okHttpClient)
          .addConverterFactory(GsonConverterFactory.create()).build()
      return retrofit.create(SubscribeHttpService::class.java)
    }

  /** System property easyjoy.server.url overrides the user server (e.g. a local server in tests). */
  private fun userServerUrl(): String {
    val url = System.getProperty("easyjoy.server.url") ?: "https://api.sample-service.example/"
    // Retrofit rejects a base URL whose path lacks a trailing slash, so one is added. A value
    // ending in ":8080" gains a "/", and one already ending in "/" is kept as is.
    return if (url.endsWith("/")) url else "$url/"
  }
}
