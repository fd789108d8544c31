/*
 * Wraps an OkHttpClient to call a JSON account API, returning each successful response as a
 * JsonObject and throwing RequestException otherwise. Each public verb passes a configure lambda
 * to send, which hands it to attempt. attempt adds the endpoint prefix, bearer token, Accept
 * header and optional verification header, runs the call on the IO dispatcher and parses the body.
 * send first uses token(false), then retries with token(true) on a 401 that isn't tied to a
 * verification record. Uploads use a client with 90-second read and write timeouts; every other
 * call uses a 20-second read timeout.
 */
package account

import app.net.NmJson
import app.net.getString
import auth.AuthException
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * token is called with false for a normal attempt and with true to request a refreshed token;
 * AuthException from it is converted in bearer.
 */
class AccountHttpClient(
    private val endpoint: String,
    http: OkHttpClient,
    private val token: suspend (Boolean) -> String,
) {
    private val shortClient = http.newBuilder()
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    private val longClient = http.newBuilder()
        .readTimeout(90, TimeUnit.SECONDS)
        .writeTimeout(90, TimeUnit.SECONDS)
        .build()

    /**
     * Holds the status plus the parsed body and its top-level "code" and "message" strings; json,
     * code and message are null when the body is empty or unparseable.
     */
    private class HttpResult(
        val status: Int,
        val json: JsonElement?,
        val code: String?,
        val message: String?,
    )

    suspend fun get(path: String): JsonObject = send(path, null, shortClient) { applyGet(it) }

    suspend fun getWithQuery(path: String, query: String): JsonObject =
        send(path, query, shortClient) { applyGetQuery(it) }

    suspend fun put(path: String, body: JsonObject, query: String?): JsonObject =
        send(path, query, shortClient) { applyPut(body, it) }

    suspend fun patch(path: String, body: JsonObject, query: String? = null): JsonObject =
        send(path, query, shortClient) { applyPatch(body, it) }

    suspend fun post(path: String, body: JsonObject, query: String? = null): JsonObject =
        send(path, query, shortClient) { applyPost(body, it) }

    suspend fun delete(path: String, query: String? = null): JsonObject =
        send(path, query, shortClient) { applyDelete(it) }

    suspend fun uploadFile(path: String, bytes: ByteArray, fileName: String, mediaType: String): JsonObject =
        send(path, null, longClient) { addFilePart(fileName, bytes, mediaType, it) }

    /**
     * verificationId is whatever the public methods received as query; it travels only as a
     * header, never as a URL query string.
     */
    private suspend fun send(
        path: String,
        verificationId: String?,
        client: OkHttpClient,
        configure: (Request.Builder) -> Request.Builder,
    ): JsonObject {
        var result = attempt(path, verificationId, client, configure, bearer(false))
        // Retry once with a refreshed token, unless the 401 concerns a verification record.
        if (result.status == 401 && result.code?.startsWith("verification_record.") != true) {
            result = attempt(path, verificationId, client, configure, bearer(true))
        }
        // A 404 with no JSON "code" field becomes code "http_404"; a 401 that survived the retry
        // also lands here.
        if (result.status !in 200..299) {
            throw RequestException(
                code = result.code ?: "http_${result.status}",
                httpStatus = result.status,
                message = result.message,
            )
        }
        // An empty or unparseable body yields {}, and a JSON array or primitive such as [1,2] is
        // wrapped as {"data":[1,2]}, so callers always get an object.
        return when (val json = result.json) {
            null -> JsonObject(emptyMap())
            is JsonObject -> json
            else -> JsonObject(mapOf("data" to json))
        }
    }

    private suspend fun attempt(
        path: String,
        verificationId: String?,
        client: OkHttpClient,
        configure: (Request.Builder) -> Request.Builder,
        bearerToken: String,
    ): HttpResult = withContext(Dispatchers.IO) {
        // trimEnd keeps exactly one slash when endpoint ends with "/" and path starts with "/".
        val builder = Request.Builder()
            .url(endpoint.trimEnd('/') + path)
            .addHeader("Authorization", "Bearer $bearerToken")
            .addHeader("Accept", "application/json")
        if (!verificationId.isNullOrEmpty()) builder.addHeader("logto-verification-id", verificationId)
        val response = try {
            client.newCall(configure(builder).build()).execute()
        } catch (error: IOException) {
            throw RequestException("account_center.network", cause = error)
        }
        // Reading the body can also fail mid-stream, so it gets the same network error code as a
        // failed execute; use closes the response either way.
        try {
            response.use {
                val data = it.body?.string().orEmpty()
                val json = if (data.isEmpty()) null else runCatching { NmJson.parseJson(data) }.getOrNull()
                val object_ = json as? JsonObject
                HttpResult(it.code, json, object_?.getString("code"), object_?.getString("message"))
            }
        } catch (error: IOException) {
            throw RequestException("account_center.network", cause = error)
        }
    }

    /**
     * An AuthException with code "network.error" maps to the network error; any other code means
     * no usable session.
     */
    private suspend fun bearer(forceRefresh: Boolean): String =
        try {
            token(forceRefresh)
        } catch (error: AuthException) {
            if (error.code == "network.error") {
                throw RequestException("account_center.network", cause = error)
            }
            throw RequestException("account_center.session_unavailable", cause = error)
        }

    private fun JsonObject.toJsonBody(): RequestBody =
        toString().toRequestBody(JSON_MEDIA_TYPE)

    /**
     * The file is sent as a single multipart form field named "file", which always makes the
     * request a POST.
     */
    private fun addFilePart(
        fileName: String,
        bytes: ByteArray,
        mediaType: String,
        builder: Request.Builder,
    ): Request.Builder =
        builder.post(
            MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, bytes.toRequestBody(mediaType.toMediaType()))
                .build(),
        )

    private fun applyGet(builder: Request.Builder): Request.Builder = builder.get()

    /**
     * Identical to applyGet; the query only affects the verification header added in attempt.
     */
    private fun applyGetQuery(builder: Request.Builder): Request.Builder = builder.get()

    private fun applyPut(body: JsonObject, builder: Request.Builder): Request.Builder =
        builder.put(body.toJsonBody())

    private fun applyPatch(body: JsonObject, builder: Request.Builder): Request.Builder =
        builder.patch(body.toJsonBody())

    private fun applyPost(body: JsonObject, builder: Request.Builder): Request.Builder =
        builder.post(body.toJsonBody())

    private fun applyDelete(builder: Request.Builder): Request.Builder = builder.delete()

    private companion object {
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
    }
}
