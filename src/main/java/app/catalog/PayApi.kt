package app.catalog

import app.net.ApiClient
import app.net.ApiException
import app.net.NmBearer
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Typed access to the pay endpoints. Every request goes through [bearer], which supplies the token;
 * order creation and payment also send the device reference from [deviceRef].
 */
class PayApi(
    private val api: ApiClient,
    private val appSlug: String,
    private val bearer: NmBearer,
    private val deviceRef: suspend () -> String,
) {
    /** The app's service-plan catalog. */
    suspend fun catalog(): NmCatalog = NmCatalog.parse(requireResponse(bearer.call { api.get("/v1/catalog/$appSlug/service-plans", emptyMap(), it) }))

    /** The entitlements for this app; empty when the response is not an array. */
    suspend fun entitlements(): List<Entitlement> {
        val body = bearer.call { api.get("/v1/entitlements", mapOf("app_slug" to appSlug), it) }
        val arr = body as? JsonArray ?: return emptyList()
        // Elements that are not objects are dropped silently instead of failing the whole list.
        return arr.mapNotNull { (it as? JsonObject)?.let(Entitlement::parse) }
    }

    /** Checks a purchase of the plan on the given platform before an order is created. */
    suspend fun precheck(planId: String, platform: String): PrecheckResult = PrecheckResult.parse(requireResponse(bearer.call {
        api.post("/v1/orders/precheck",
            buildJsonObject {
                put("app_slug", appSlug)
                put("purpose", "purchase")
                put("platform", platform)
                put("plan_id", planId)
            }, it)
    }))

    /** Creates an order for the plan with the given payment method. */
    suspend fun createOrder(planId: String, paymentMethod: String, clientRef: String? = null): NmOrder {
        // Read once before building the form, so the body's device_ref and the device argument
        // passed to post always carry the same value, however often the bearer.call block runs.
        val deviceId = deviceRef()
        val form = buildJsonObject {
            put("app_slug", appSlug)
            put("plan_id", planId)
            put("platform", "android")
            put("payment_method", paymentMethod)
            // With no clientRef the key is left out entirely rather than sent as null.
            clientRef?.let { put("client_ref", it) }
            put("device_ref", deviceId)
        }
        return NmOrder.fromJson(requireResponse(bearer.call {
            api.post("/v1/orders", form, it, deviceId)
        }))
    }

    /** Starts the payment of an order and returns the server's payment payload. */
    suspend fun startPayment(orderId: String): NmOrderPayment {
        val deviceId = deviceRef()
        return NmOrderPayment.fromJson(requireResponse(bearer.call {
            api.post("/v1/orders/$orderId/pay", JsonObject(emptyMap()), it, deviceId)
        }))
    }

    /** Fetches an order's current state. */
    suspend fun order(orderId: String): NmOrder = NmOrder.fromJson(requireResponse(bearer.call { api.get("/v1/orders/$orderId", emptyMap(), it) }))

    /**
     * Polls an order every [pollIntervalMs] until it's terminal or [timeoutMs] elapses, returning the last
     * snapshot.
     */
    suspend fun awaitTerminal(orderId: String, pollIntervalMs: Long = 2000, timeoutMs: Long = 60_000): NmOrder {
        // The deadline is fixed before the first fetch, so request time counts toward it. At least
        // one fetch always happens, even with timeoutMs of 0.
        val deadline = System.currentTimeMillis() + timeoutMs
        var order = order(orderId)
        while (!order.isFailed && System.currentTimeMillis() < deadline) {
            // The deadline is only checked before sleeping, so a run can overshoot timeoutMs by up
            // to one interval plus one request.
            delay(pollIntervalMs)
            order = order(orderId)
        }
        return order
    }

    /**
     * A null body also ends up here.
     */
    private fun requireResponse(o: Any?): JsonObject = o as? JsonObject ?: throw ApiException("response.malformed")
}
