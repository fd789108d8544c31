/*
 * Holds one entitlement row parsed from a JSON object and decides whether it is active at a given
 * moment. parse reads each snake_case key through getString or getDouble, and turns a blank icon
 * URL or description into null. isActiveAt is the only logic applied to the parsed values.
 */
package app.catalog

import app.net.IsoDateParser
import app.net.getDouble
import app.net.getString
import kotlinx.serialization.json.JsonObject

/**
 * 一条权益记录，由 JSON 行解析而来。空白的 [serviceIconUrl] 与 [serviceShortDescription]
 * 在解析时归为 null。
 */
data class Entitlement(
    val rowKind: String?,
    val serviceKey: String?,
    val serviceName: String?,
    val status: String?,
    val expiresAt: String?,
    val expiresAtLocal: String?,
    /** 剩余额度。 */
    val quota: Double?,
    /** 服务图标 URL；缺失或空白时为 null。 */
    val serviceIconUrl: String?,
    /** 服务短描述；缺失或空白时为 null。 */
    val serviceShortDescription: String?,
) {
    /**
     * 在给定时刻是否激活：仅 `subscription` 且 `active` 的行；到期时间严格晚于给定时刻才算激活。
     */
    fun isActiveAt(epochMillis: Long): Boolean {
        // Exact string matches, so any other rowKind or status, including null, is inactive.
        if (rowKind != "subscription" || status != "active") return false
        val e = expiresAt ?: return true // 无到期时间视作激活
        // An expiry string that parseTimestamp cannot read makes the row inactive rather than
        // throwing.
        val endMs = IsoDateParser.parseTimestamp(e) ?: return false // 无法解析视作未激活
        // The comparison is strict: an end of 1000 checked at 1000 gives false.
        return endMs > epochMillis
    }

    /**
     * Lists every field under the label NmEntitlement instead of the class name.
     */
    override fun toString(): String =
        "NmEntitlement(rowKind=$rowKind, serviceKey=$serviceKey, serviceName=$serviceName, status=$status" +
            ", expiresAt=$expiresAt, expiresAtLocal=$expiresAtLocal, quota=$quota, serviceIconUrl=$serviceIconUrl" +
            ", serviceShortDescription=$serviceShortDescription)"

    companion object {
        /**
         * Each field is read on its own; only the icon URL and short description are filtered for
         * blank values.
         */
        fun parse(o: JsonObject) = Entitlement(
            rowKind = o.getString("row_kind"),
            serviceKey = o.getString("service_key"),
            serviceName = o.getString("service_name"),
            status = o.getString("status"),
            expiresAt = o.getString("expires_at"),
            expiresAtLocal = o.getString("expires_at_local"),
            quota = o.getDouble("quota"),
            serviceIconUrl = o.getString("service_icon_url")?.takeIf { s -> !s.isBlank() },
            serviceShortDescription = o.getString("service_short_description")?.takeIf { s -> !s.isBlank() },
        )
    }
}
