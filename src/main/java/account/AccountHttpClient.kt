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
import l7.b0_2
import l7.c0_2
import l7.x_2
import l7.y_2
import l7.z_2

class AccountHttpClient(
    private val endpoint: String,
    http: z_2,
    private val token: suspend (Boolean) -> String,
) {
    private val shortClient = http.y()
        .L(20, TimeUnit.SECONDS)
        .b()

    /**
     * Only uploadFile uses this client; all other calls use the 20-second shortClient.
     */
    private val longClient = http.y()
        .L(90, TimeUnit.SECONDS)
        .M(90, TimeUnit.SECONDS)
        .b()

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

    private suspend fun send(
        path: String,
        verificationId: String?,
        client: z_2,
        configure: (b0_2.a_2) -> b0_2.a_2,
    ): JsonObject {
        var result = attempt(path, verificationId, client, configure, bearer(false))
        // Retry once with a refreshed token, unless the 401 concerns a verification record.
        if (result.status == 401 && result.code?.startsWith("verification_record.") != true) {
            result = attempt(path, verificationId, client, configure, bearer(true))
        }
        if (result.status !in 200..299) {
            // Without a server code, the status becomes the code. For example, a bare 404 gives
            // "http_404".
            throw RequestException(
                code = result.code ?: "http_${result.status}",
                status = result.status,
                message = result.message,
            )
        }
        // An empty or unparseable body gives an empty object. Any other JSON value is wrapped, so
        // a body of [1,2] becomes {"data":[1,2]}.
        return when (val json = result.json) {
            null -> JsonObject(emptyMap())
            is JsonObject -> json
            else -> JsonObject(mapOf("data" to json))
        }
    }

    private suspend fun attempt(
        path: String,
        verificationId: String?,
        client: z_2,
        configure: (b0_2.a_2) -> b0_2.a_2,
        bearerToken: String,
    ): HttpResult = withContext(Dispatchers.IO) {
        // Trailing slashes on endpoint are trimmed, so "api/" plus "/me" gives "api/me". Path is
        // expected to begin with "/".
        val builder = b0_2.a_2()
            .l(endpoint.trimEnd('/') + path)
            .d("Authorization", "Bearer $bearerToken")
            .d("Accept", "application/json")
        // The header is added only for a non-null, non-empty value.
        if (!verificationId.isNullOrEmpty()) builder.d("logto-verification-id", verificationId)
        // Only IOException is mapped to account_center.network. Other exceptions propagate
        // unchanged.
        val response = try {
            client.a(configure(builder).a()).execute()
        } catch (error: IOException) {
            throw RequestException("account_center.network", cause = error)
        }
        try {
            // The response is closed even when reading or parsing the body fails.
            response.use {
                val data = it.a()?.string().orEmpty()
                // A parse failure yields null instead of throwing, so a non-JSON error body still
                // reports its status.
                val json = if (data.isEmpty()) null else runCatching { NmJson.parseJson(data) }.getOrNull()
                val object_ = json as? JsonObject
                HttpResult(it.t(), json, object_?.getString("code"), object_?.getString("message"))
            }
        } catch (error: IOException) {
            throw RequestException("account_center.network", cause = error)
        }
    }

    private suspend fun bearer(forceRefresh: Boolean): String =
        try {
            token(forceRefresh)
        } catch (error: AuthException) {
            // Only "network.error" counts as a network failure. Every other AuthException is
            // reported as an unavailable session.
            if (error.code == "network.error") {
                throw RequestException("account_center.network", cause = error)
            }
            throw RequestException("account_center.session_unavailable", cause = error)
        }

    private fun JsonObject.toJsonBody(): c0_2 =
        c0_2.b(toString(), JSON_MEDIA_TYPE)

    private fun addFilePart(
        fileName: String,
        bytes: ByteArray,
        mediaType: String,
        builder: b0_2.a_2,
    ): b0_2.a_2 =
        builder.h(
            y_2.a_2()
                .f(y_2.k)
                .b("file", fileName, c0_2.p(bytes, x_2.e.a(mediaType)))
                .e(),
        )

    private fun applyGet(builder: b0_2.a_2): b0_2.a_2 = builder.c()

    private fun applyGetQuery(builder: b0_2.a_2): b0_2.a_2 = builder.c()

    private fun applyPut(body: JsonObject, builder: b0_2.a_2): b0_2.a_2 =
        builder.i(body.toJsonBody())

    private fun applyPatch(body: JsonObject, builder: b0_2.a_2): b0_2.a_2 =
        builder.g(body.toJsonBody())

    private fun applyPost(body: JsonObject, builder: b0_2.a_2): b0_2.a_2 =
        builder.h(body.toJsonBody())

    private fun applyDelete(builder: b0_2.a_2): b0_2.a_2 = builder.b()

    private companion object {
        val JSON_MEDIA_TYPE = x_2.e.a("application/json; charset=utf-8")
    }
}
