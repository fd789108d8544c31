/*
 * Holds a carrier prepare outcome; fields other than availability have defaults.
 */
package auth.carrier

data class NmCarrierPrepareResult(
  val available: Boolean,
  val code: String? = null,
  val validForSec: Long? = null,
  val quotaExhausted: Boolean = false,
)
