package account.mfa

import account.NmSocialConnector
import account.NmSocialIdentity

object ConnectorBinder {
    private val providerAliases = mapOf("wechat" to "wechat", "qq" to "qq", "alipay" to "alipay")
    private val nativeKeys = setOf("wechat", "qq", "alipay")

    /** Identity keys under which a connector target may be bound, in lookup order. */
    fun variantsFor(target: String): List<String> = when (target) {
        "wechat" -> listOf("wechat", "wechat-native", "wechat-web", "wechat-miniprogram")
        "alipay" -> listOf("alipay", "alipay-native")
        else -> listOf(target)
    }

    /** [key] if it is a native provider key; null otherwise. */
    fun nativeProviderFor(key: String): String? = key.takeIf { it in nativeKeys }

    /**
     * Skips carrier connectors. A row's variant is the first key from variantsFor that has an
     * identity, or null. For example, wechat bound only as "wechat-web" gets that variant.
     */
    fun buildRows(
        connectors: List<NmSocialConnector>,
        identities: Map<String, NmSocialIdentity>,
        nativeProviders: Set<String>,
    ): List<ConnectorRow> = connectors
        .filter { it.target != "carrier" }
        .map { c ->
            val variant = variantsFor(c.target).firstOrNull { identities.containsKey(it) }
            ConnectorRow(
                connector = c,
                variant = variant,
                identity = variant?.let { identities[it] },
                nativeProvider = providerAliases[c.target]?.takeIf { it in nativeProviders },
            )
        }

    /** Keeps rows matched on the connector's own target whose platform is not a native one. */
    fun filterRows(rows: List<ConnectorRow>): List<ConnectorRow> = rows
        .filter { it.variant == it.connector.target }
        .filterNot { it.connector.platform.orEmpty().contains("Native", ignoreCase = true) }
}
