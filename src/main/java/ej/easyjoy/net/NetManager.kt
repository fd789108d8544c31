package ej.easyjoy.net

import java.util.concurrent.TimeUnit
import l7.z_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetManager {

  /**
   * Every read builds a new client and Retrofit instance. Keep the returned service instead of
   * reading this property for each call.
   */
  val customHttpService: CustomHttpService
    get() {
      val okHttpClient = z_2.a_2().d(60, TimeUnit.SECONDS)
        .L(60, TimeUnit.SECONDS).M(60, TimeUnit.SECONDS).b()
      val retrofit =
        Retrofit.Builder().baseUrl("https://developer-api.vivo.com.cn/gateway/developer/app/publish/v1/").client(okHttpClient)
          .addConverterFactory(GsonConverterFactory.create()).build()
      return retrofit.create(CustomHttpService::class.java)
    }

  val userHttpService: UserHttpService
    get() {
      val okHttpClient = z_2.a_2().d(60, TimeUnit.SECONDS)
        .L(60, TimeUnit.SECONDS).M(60, TimeUnit.SECONDS).b()
      // Retrofit rejects a base URL that does not end in a slash.
      val retrofit =
        Retrofit.Builder().baseUrl("https://api.sample-service.example/").client(okHttpClient)
          .addConverterFactory(GsonConverterFactory.create()).build()
      return retrofit.create(UserHttpService::class.java)
    }
}
