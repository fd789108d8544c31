/*
 * Declares the user-server calls for Retrofit; NetManager builds them against the base URL from
 * userServerUrl, so relative paths such as api/user/login resolve under it. Each method returns an
 * unstarted Call that the caller runs with execute or enqueue, once per Call unless cloned. Body
 * parameters and replies pass through the Gson converter, while @FormUrlEncoded methods post their
 * @Field values as form text.
 */
package ej.easyjoy.net

import ej.easyjoy.vo.AccountCompleteInfo
import ej.easyjoy.vo.AccountCompleteResult
import ej.easyjoy.vo.AliPayAuthInfo
import ej.easyjoy.vo.CheckAccountCompleteResult
import ej.easyjoy.vo.CheckAccountInfo
import ej.easyjoy.vo.CheckAccountResult
import ej.easyjoy.vo.CheckParamsResult
import ej.easyjoy.vo.CheckUserTelephoneResult
import ej.easyjoy.vo.EmailCheckInfo
import ej.easyjoy.vo.EmailCheckResult
import ej.easyjoy.vo.GenAuthResult
import ej.easyjoy.vo.LoginModel
import ej.easyjoy.vo.LogoutResult
import ej.easyjoy.vo.PasswordInfo
import ej.easyjoy.vo.PasswordInfoResponse
import ej.easyjoy.vo.PasswordInfo_1
import ej.easyjoy.vo.QQResponse
import ej.easyjoy.vo.SignInInfo
import ej.easyjoy.vo.SignInResult
import ej.easyjoy.vo.SignUpInfo
import ej.easyjoy.vo.SignUpResult
import ej.easyjoy.vo.ThirdSignInResult
import ej.easyjoy.vo.UpdateAccountInfo
import ej.easyjoy.vo.UpdateEmailInfo
import ej.easyjoy.vo.UpdatePasswordInfo
import ej.easyjoy.vo.UserHeadResponse
import ej.easyjoy.vo.UserInfoRequest
import ej.easyjoy.vo.UserInfoResponse
import ej.easyjoy.vo.UserResultData
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The older user server. Every call sends the device's globalParams header; calls for a signed-in
 * user also send its token header. Replies share the envelope {success, code, message, result}.
 */
interface UserHttpService {
    /**
     * The URL may be absolute, which overrides the base URL. The body comes back raw, so the
     * caller reads and closes it.
     */
    @GET
    fun getUserHeadImage(@Url url: String): Call<ResponseBody?>

    /**
     * Sign-in and sign-up send only globalParams and no token header; their bodies go out as JSON.
     */
    @POST("api/user/login")
    fun userSignIn(@Header("globalParams") globalParams: String, @Body signInInfo: SignInInfo): Call<SignInResult>

    @POST("api/user/register")
    fun userSignUp(@Header("globalParams") globalParams: String, @Body signUpInfo: SignUpInfo): Call<SignUpResult>

    /**
     * Header order in the parameter list does not matter, since Retrofit names each header
     * explicitly.
     */
    @GET("api/user/getUserInfo")
    fun getUserInfo(@Header("token") token: String, @Header("globalParams") globalParams: String): Call<UserResultData>

    /**
     * Plain GET with no token header.
     */
    @GET("api/user/getLoginModel")
    fun checkLoginModel(@Header("globalParams") globalParams: String): Call<LoginModel>

    @GET("api/user/getAliPayAuthInfo")
    fun getAliPayAuthInfo(@Header("globalParams") globalParams: String): Call<AliPayAuthInfo>

    /** Alipay sign-in with the auth code from AuthTask. */
    @FormUrlEncoded
    @POST("api/user/thirdLogin")
    fun userThirdLogin(
        @Header("globalParams") globalParams: String,
        @Field("authCode") authCode: String,
        @Field("thirdUserId") thirdUserId: String?,
        @Field("thirdUserType") thirdUserType: String,
        @Field("signType") signType: Int,
        @Field("isForce") isForce: Int
    ): Call<ThirdSignInResult>

    /** QQ sign-in with the QQ union id. */
    @FormUrlEncoded
    @POST("api/user/qqLogin")
    fun userThirdLogin(
        @Header("globalParams") globalParams: String,
        @Field("unionId") unionId: String,
        @Field("isForce") isForce: Int
    ): Call<ThirdSignInResult>

    /**
     * The form field named token carries genToken, separate from the token header of signed-in
     * calls. As in the other form posts, Int fields go out as decimal text, e.g. isForce 1 becomes
     * isForce=1.
     */
    @FormUrlEncoded
    @POST("api/user/mobileLogin")
    fun userMobileThirdLogin(
        @Header("globalParams") globalParams: String,
        @Field("token") genToken: String,
        @Field("isForce") isForce: Int
    ): Call<GenAuthResult>

    @FormUrlEncoded
    @POST("api/user/skipAccountBind")
    fun skipAccountBind(
        @Header("globalParams") globalParams: String,
        @Field("thirdUserId") thirdUserId: String,
        @Field("thirdUserType") thirdUserType: String,
        @Field("isForce") isForce: Int
    ): Call<ThirdSignInResult>

    /**
     * Both fields are nullable, and Retrofit drops a null field from the form, so passing only
     * telephone sends just that one field.
     */
    @FormUrlEncoded
    @POST("api/user/checkUserTelephone")
    fun checkUserTelephone(
        @Header("globalParams") globalParams: String,
        @Field("token") genToken: String?,
        @Field("telephone") telephone: String?
    ): Call<CheckUserTelephoneResult>

    /**
     * Unlike resetPassword below, this step needs the token header.
     */
    @POST("api/user/resetPasswordCheckAccount")
    fun resetPasswordCheckAccount(
        @Header("globalParams") globalParams: String,
        @Header("token") token: String,
        @Body checkAccountInfo: CheckAccountInfo
    ): Call<CheckAccountResult>

    /**
     * This and resetPassword send no token header, unlike the account check above.
     */
    @POST("api/user/emailCheck")
    fun userEmailCheck(@Header("globalParams") globalParams: String, @Body emailCheckInfo: EmailCheckInfo): Call<EmailCheckResult>

    @POST("api/user/resetPassword")
    fun resetPassword(@Header("globalParams") globalParams: String, @Body passwordInfo: PasswordInfo_1): Call<PasswordInfoResponse>

    /**
     * Two updatePassword overloads share this path. Both leading parameters are String, so Kotlin
     * picks an overload by the body type, PasswordInfo or UpdatePasswordInfo, and each has its own
     * reply type.
     */
    @POST("api/user/updatePassword")
    fun updatePassword(
        @Header("token") token: String,
        @Header("globalParams") globalParams: String,
        @Body passwordInfo: PasswordInfo
    ): Call<PasswordInfoResponse>

    /**
     * Here globalParams comes first, the reverse of the overload above. Swapping the two String
     * arguments would send each value under the other header without any compile error.
     */
    @POST("api/user/updatePassword")
    fun updatePassword(
        @Header("globalParams") globalParams: String,
        @Header("token") token: String,
        @Body passwordInfo: UpdatePasswordInfo
    ): Call<CheckParamsResult>

    @GET("api/user/checkAccountPassword")
    fun checkAccountPassword(@Header("globalParams") globalParams: String, @Header("token") token: String): Call<CheckAccountCompleteResult>

    /**
     * This method and the two updates after it take globalParams first, then token, then a JSON
     * body.
     */
    @POST("api/user/importAccountPassword")
    fun importAccountPassword(
        @Header("globalParams") globalParams: String,
        @Header("token") token: String,
        @Body accountCompleteInfo: AccountCompleteInfo
    ): Call<AccountCompleteResult>

    @POST("api/user/updateAccount")
    fun updateAccount(
        @Header("globalParams") globalParams: String,
        @Header("token") token: String,
        @Body updateAccountInfo: UpdateAccountInfo
    ): Call<CheckParamsResult>

    @POST("api/user/updateEmail")
    fun updateEmail(
        @Header("globalParams") globalParams: String,
        @Header("token") token: String,
        @Body updateEmailInfo: UpdateEmailInfo
    ): Call<CheckParamsResult>

    /**
     * Multipart upload: the caller builds the part, including its form name and media type, e.g.
     * with MultipartBody.Part.createFormData. Token comes first here.
     */
    @Multipart
    @POST("api/user/uploadFile")
    fun uploadFile(
        @Header("token") token: String,
        @Header("globalParams") globalParams: String,
        @Part file: MultipartBody.Part
    ): Call<UserHeadResponse>

    /**
     * Token comes before globalParams here, as in uploadFile and unlike most methods in this
     * interface, so argument order needs care at call sites.
     */
    @POST("api/user/updateUserInfo")
    fun updateUserInfo(
        @Header("token") token: String,
        @Header("globalParams") globalParams: String,
        @Body userInfoRequest: UserInfoRequest
    ): Call<UserInfoResponse>

    /** Deletes the account. */
    @FormUrlEncoded
    @POST("api/user/logout")
    fun userLogout(
        @Header("globalParams") globalParams: String,
        @Header("token") token: String,
        @Field("reason") reason: String,
        @Field("password") password: String?
    ): Call<LogoutResult>

    /** Tencent's own endpoint (full URL): the union id of a QQ access token. */
    @GET
    fun getQQUnionId(
        @Url url: String,
        @Query("access_token") accessToken: String,
        @Query("unionid") unionId: Int,
        @Query("fmt") fmt: String
    ): Call<QQResponse>
}
