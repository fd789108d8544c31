package app.catalog

import app.net.IsoDateParser

/**
 * Picks the latest-expiring row for [serviceKey] that is active at [atEpochMillis].
 * A null or unparseable `expiresAt` sorts latest. Deadlines are compared as
 * instants, not strings.
 */
fun List<Entitlement>.pickLatest(
    serviceKey: String,
    atEpochMillis: Long,
): Entitlement? = this
    .filter { it.serviceKey == serviceKey && it.isActiveAt(atEpochMillis) }
    .maxByOrNull { e ->
        e.expiresAt?.let(IsoDateParser::parseTimestamp) ?: Long.MAX_VALUE
    }
