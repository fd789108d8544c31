/*
 * Holds exchange rates keyed by string against a base, with an optional date.
 */
package remotedata

data class NmExchangeRateSnapshot(
    val base: String,
    val date: String?,
    val rates: Map<String, Double>
)
