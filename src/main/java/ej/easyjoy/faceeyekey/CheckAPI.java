package ej.easyjoy.faceeyekey;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Client of the face-attribute service that estimates age and gender of the faces in a picture.
 * The service address is a setting: the string under SETTING_KEY in the "data" preferences. When
 * it is not set, the local stand-in service of this machine (FaceAgeStandInService) is used.
 */
public class CheckAPI {
    public static final String SETTING_KEY = "face_age_server_url";

    private static volatile Api api;
    private static volatile String baseUrl;

    interface Api {
        @FormUrlEncoded
        @POST("detection/detect")
        Call<FaceAttrs> detect(@Field("img_base64") String imgBase64,
                               @Field("attribute") String attribute,
                               @Field("mode") String mode);
    }

    /** Reads the service address from the setting; a changed address takes effect here. */
    public static synchronized void init(Context context) {
        String url = context.getApplicationContext()
                .getSharedPreferences("data", Context.MODE_PRIVATE)
                .getString(SETTING_KEY, null);
        if (TextUtils.isEmpty(url)) {
            url = FaceAgeStandInService.url();
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (api != null && url.equals(baseUrl)) {
            return;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        api = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);
        baseUrl = url;
    }

    /**
     * One request with a base64 JPEG. attribute and mode are optional form fields (null leaves
     * them out).
     */
    public static Call<FaceAttrs> checkingImageByBase64(String imgBase64, String attribute, String mode) {
        if (api == null) {
            throw new IllegalStateException("CheckAPI.init was not called");
        }
        return api.detect(imgBase64, attribute, mode);
    }
}
