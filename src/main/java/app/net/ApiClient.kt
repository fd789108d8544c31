package app.net

import app.coroutine.CoroutineDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Thin coroutine-friendly wrapper over [OkHttpClient].
 *
 * `Call.execute()` is blocking, so both the HTTP round-trip and JSON parse run
 * on the [io] dispatcher. [onServerTime], when set, receives the time from each
 * response's `Date` header.
 */
class ApiClient(
    val baseUrl: String,
    private val http: OkHttpClient,
    headers: RequestHeaders,
    private val io: CoroutineDispatcher = CoroutineDispatchers.ioDispatcher,
    private val onServerTime: ((Long) -> Unit)? = null,
) {
    private val defaultHeaders = headers

    companion object {
        /**
         * Charset is stated explicitly so the server decodes the body as UTF-8.
         */
        private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

        /**
         * Unwrap a server response — given the parsed [json] body, HTTP [status] and
         * an optional [retryAfterIn] from the `Retry-After` header — into its `data`
         * (or the whole body when there is none), or throw [ApiException].
         */
        fun throwApiError(json: JsonElement?, status: Int, retryAfterIn: Long?): JsonElement? {
            // Arrays, primitives and a null body leave obj null, so no ok, error or data lookup
            // happens.
            var obj = json as? JsonObject
            // A 2xx that declares itself not-ok ({"ok":false,"error":{...}}) is a
            // transport success carrying a semantic failure — surface it as an error.
            if (status in 200..299) {
                // Both a boolean false and the string "false" give content "false"; a missing,
                // true or non-primitive ok passes.
                val ok = (obj?.get("ok") as? JsonPrimitive)?.content
                // {"ok":true,"data":[1]} returns [1]; {"x":1} returns the whole object;
                // {"data":null} returns JsonNull.
                if (ok != "false") return if (obj != null && obj.containsKey("data")) obj["data"] else json
            }
            // When an error object is present, code, message and retry_after are read from it
            // instead of the top level.
            if (obj != null) obj.getObject("error")?.let { obj = it }
            // A 500 without a code gives "http_500"; a 2xx with ok false and no code gives
            // "api.error".
            val errorCode = obj?.getString("code") ?: when (status) {
                in 200..299 -> "api.error"
                else -> "http_${status}"
            }
            // The Retry-After header wins over a body retry_after; negative body values are
            // dropped.
            throw ApiException(
                code = errorCode,
                message = obj?.getString("message"),
                messageKey = obj?.getString("message_key"),
                httpStatus = status,
                retryAfter = retryAfterIn ?: obj?.getLong("retry_after")?.takeIf { it >= 0 },
            )
        }
    }

    /**
     * Helper: send [builder] on [io] with the default and given headers, then run
     * [parse] over the response and its JSON body. I/O failures become a
     * `network.error` [ApiException].
     */
    private suspend fun <T> call(
        builder: Request.Builder,
        authToken: String?,
        deviceRef: String?,
        headers: Map<String, String>,
        parse: (Response, JsonElement?) -> T,
    ): T = withContext(io) {
        // Defaults go first, then per-call headers, then Accept, auth and device. addHeader
        // appends, so a repeated name is sent twice, not replaced.
        for ((name, value) in defaultHeaders.headers) builder.addHeader(name, value)
        for ((name, value) in headers) builder.addHeader(name, value)
        builder.addHeader("Accept", "application/json")
        authToken?.let { builder.addHeader("Authorization", "Bearer $it") }
        deviceRef?.let { builder.addHeader("X-Device-Ref", it) }

        try {
            // use closes the response even when parse throws.
            http.newCall(builder.build()).execute().use { response ->
                // Report the server's Date header; failures of the callback are ignored.
                onServerTime?.let { callback -> response.headers.getDate("Date")?.let { runCatching { callback(it.time) } } }
                // string() consumes the body, so parse must work from json rather than reading
                // response.body again.
                val bodyStr = response.body?.string().orEmpty()
                // An empty or malformed body becomes null instead of failing; the status then
                // decides the outcome.
                val json = if (bodyStr.isEmpty()) null else runCatching { NmJson.parseJson(bodyStr) }.getOrNull()
                parse(response, json)
            }
        } catch (e: IOException) {
            // Only IOException is mapped; an ApiException thrown by parse passes through
            // unchanged.
            throw ApiException(code = "network.error", message = e.message, cause = e)
        }
    }

    /** Parse an integer `Retry-After` header; the date form yields null. */
    private fun parseRetryAfter(resp: Response): Long? =
        resp.header("Retry-After")?.trim()?.toLongOrNull()?.takeIf { it >= 0 }

    /** Run [throwApiError] against a non-conditional response. */
    private fun parseResponse(resp: Response, json: JsonElement?): JsonElement? =
        throwApiError(json, resp.code, parseRetryAfter(resp))

    /** Run [throwApiError] against a conditional response (treat 304 as not-modified). */
    private fun conditionalResult(requestEtag: String?, resp: Response, json: JsonElement?): NmConditionalResponse {
        // A blank ETag counts as absent.
        val etag = resp.header("ETag")?.takeIf { it.isNotBlank() }
        return if (resp.code == 304) {
            // A 304 has no body; the request etag is kept when the server sends none, so the cache
            // key survives.
            NmConditionalResponse(notModified = true, etag = etag ?: requestEtag, data = null)
        } else {
            // Every non-304 response, errors included, goes through throwApiError and may throw.
            NmConditionalResponse(notModified = false, etag = etag, data = throwApiError(json, resp.code, parseRetryAfter(resp)))
        }
    }

    /** Shared dispatch: send [builder] (with auth headers) and parse via [throwApiError]. */
    private suspend fun executeRequest(
        builder: Request.Builder,
        authToken: String?,
        deviceRef: String?,
        headers: Map<String, String>,
    ): JsonElement? = call(builder, authToken, deviceRef, headers) { resp, json -> parseResponse(resp, json) }

    suspend fun get(
        path: String,
        query: Map<String, String> = emptyMap(),
        authToken: String? = null,
        deviceRef: String? = null,
        headers: Map<String, String> = emptyMap(),
    ): JsonElement? {
        // trimEnd avoids a double slash when baseUrl ends with "/" and path starts with one.
        // toHttpUrl throws on a malformed URL before call runs, so that error is not wrapped.
        val url = "${baseUrl.trimEnd('/')}$path".toHttpUrl().newBuilder().apply {
            for ((k, v) in query) addQueryParameter(k, v)
        }.build()
        return executeRequest(Request.Builder().url(url).get(), authToken, deviceRef, headers)
    }

    /**
     * GET with `If-None-Match: <etag>`. Returns a no-data 304 response when the
     * resource is unchanged, letting callers keep their cached copy; otherwise the
     * parsed `data`.
     */
    suspend fun getConditional(
        path: String,
        query: Map<String, String> = emptyMap(),
        authToken: String? = null,
        etag: String? = null,
        headers: Map<String, String> = emptyMap(),
    ): NmConditionalResponse {
        val url = "${baseUrl.trimEnd('/')}$path".toHttpUrl().newBuilder().apply {
            for ((k, v) in query) addQueryParameter(k, v)
        }.build()
        val builder = Request.Builder().url(url).get()
        // A null or blank etag sends no If-None-Match, so the server returns the full body.
        if (!etag.isNullOrBlank()) builder.addHeader("If-None-Match", etag)
        // No device reference is sent on conditional requests.
        return call(builder, authToken, null, headers) { resp, json -> conditionalResult(etag, resp, json) }
    }

    suspend fun post(
        path: String,
        body: JsonObject = JsonObject(emptyMap()),
        authToken: String? = null,
        deviceRef: String? = null,
        headers: Map<String, String> = emptyMap(),
    ): JsonElement? {
        // The default body is {}, so a POST always carries a JSON body.
        val builder = Request.Builder()
            .url("${baseUrl.trimEnd('/')}$path")
            .post(body.toString().toRequestBody(jsonMediaType))
        return executeRequest(builder, authToken, deviceRef, headers)
    }

    suspend fun delete(
        path: String,
        authToken: String?,
        deviceRef: String?,
        headers: Map<String, String>,
    ): JsonElement? {
        val builder = Request.Builder()
            .url("${baseUrl.trimEnd('/')}$path")
            .delete()
        return executeRequest(builder, authToken, deviceRef, headers)
    }
}
