/*
 * Turns this device into a server-side device_ref and caches it separately for each API base URL.
 * getOrRegister checks a volatile in-memory value first, then CalendarStore. Only on a miss does
 * it post a register body built from DeviceInfoSource, and the returned ref is written to both
 * layers. The Mutex and a second check inside it let concurrent callers share a single
 * registration. clearCache empties both layers, so the next getOrRegister registers again.
 */
package app.device

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.net.ApiClient
import app.net.ApiException
import app.net.RequestHeaders
import app.net.getString
import app.storage.CalendarStore
import java.util.Locale

/**
 * 设备登记服务。
 *
 * 负责读取设备基础信息、调用后端登记接口，
 * 并把 device_ref 持久化到本地缓存。
 */
class DeviceRefService(
    // 网络客户端。
    private val api: ApiClient,
    // 本地持久化存储，用于缓存 device_ref。
    private val store: CalendarStore,
    // 设备信息读取器。
    private val deviceInfo: DeviceInfoSource,
    // 登记时上报的应用标识。
    private val appSlug: String,
    // 登记时上报的应用版本。
    private val appVersion: String,
    // 发布渠道，登记时归一化后上报。
    private val channel: String,
    // 语言环境提供器，用于向服务端上报设备语言。
    private val locale: () -> Locale = { Locale.getDefault() }
) {
    // 内存缓存，避免重复读取持久化存储。
    @Volatile
    private var cachedDeviceRef: String? = null
    // 保护并发登记，避免同一设备被重复注册。
    private val mutex = Mutex()
    // 本地键名按 baseUrl 区分。
    private val refKey = "$DEVICE_REF_PREFIX${api.baseUrl.trimEnd('/').lowercase(Locale.ROOT)}"

    /** 直接读取本地缓存的 device_ref，不触发网络请求。 */
    fun getCachedRef(): String? {
        // A store hit fills the memory cache; a store miss leaves it null, so later calls read the
        // store again.
        return cachedDeviceRef ?: store.get(refKey)?.also { cachedDeviceRef = it }
    }

    /** 清空当前 baseUrl 对应的设备登记缓存。 */
    fun clearCache() {
        cachedDeviceRef = null
        store.remove(refKey)
    }

    /** 获取设备 ID。 */
    fun getDeviceId(): String = deviceInfo.read().deviceId

    /** 读取当前设备的 device_ref；本地没有时会触发登记。 */
    suspend fun getOrRegister(): String {
        getCachedRef()?.let { return it }
        // If register throws, nothing is cached and the lock is released, so a later call retries
        // the registration.
        return mutex.withLock {
            // 加锁后再次检查，避免并发请求重复登记。
            getCachedRef()?.let { return@withLock it }
            register().also { ref ->
                store.put(refKey, ref)
                cachedDeviceRef = ref
            }
        }
    }

    /**
     * 执行设备登记请求并解析 device_ref。
     *
     * 优先读取 `device_ref`，缺失时读取 `id`，都没有则抛出异常。
     */
    private suspend fun register(): String {
        val data = api.post("/v1/devices/register", buildRegisterBody())

        // A response that is not a JsonObject, or has neither key, ends in ApiException with
        // message device_ref.missing.
        return (data as? JsonObject)?.getString("device_ref")
            ?: (data as? JsonObject)?.getString("id")
            ?: throw ApiException("device_ref.missing")
    }

    /** 组装设备登记请求体，同时补齐设备信息和渠道上下文。 */
    fun buildRegisterBody(): JsonObject {
        // Device info is read again on every call, so the first call may generate and store the
        // device ID.
        val info = deviceInfo.read()
        return buildJsonObject {
            put("app_slug", appSlug)
            put("device_id", info.deviceId)
            put("platform", "android")
            put("os_name", "Android")
            // Null optional fields are left out of the body rather than sent as JSON null.
            info.osVersion?.let { put("os_version", it) }
            info.brand?.let { put("device_brand", it) }
            info.model?.let { put("device_model", it) }
            info.deviceType?.let { put("device_type", it) }
            info.country?.let { put("country", it) }
            // The channel is sent in normalized form; for example, " Huawei " becomes huawei and
            // an unknown value becomes default.
            put("channel", normalize(channel))
            // The locale provider is called on each build, so a changed default language is picked
            // up.
            put("locale", RequestHeaders.languageTag(locale()))
            put("app_version", appVersion)
            // The nested payload repeats app_slug and app_version.
            put("payload", buildJsonObject {
                put("app_slug", appSlug)
                put("app_version", appVersion)
            })
        }
    }

    companion object {
        private const val DEFAULT_CHANNEL = "default"
        private const val DEVICE_REF_PREFIX = "nm_device_ref|"
        /**
         * The set includes DEFAULT_CHANNEL, so "default" maps to itself.
         */
        private val knownChannels = setOf(
            "tencent",
            "baidu",
            "coolapk",
            "alibaba",
            "lenovo",
            "360",
            "samsung",
            "huawei",
            "oppo",
            "vivo",
            "honor",
            "xiaomi",
            "app-store",
            "google-play",
            DEFAULT_CHANNEL
        )

        /** 将不受支持的渠道值归一化为 default。 */
        fun normalize(raw: String): String {
            val lowered = raw.trim().lowercase(Locale.ROOT)
            return if (lowered in knownChannels) lowered else DEFAULT_CHANNEL
        }
    }
}
