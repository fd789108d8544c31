package auth.carrier

import android.app.Activity
import android.content.Context
import auth.AuthException
import kotlinx.coroutines.withTimeoutOrNull
import app.storage.CalendarStore
import java.util.concurrent.CancellationException

/**
 * One-tap carrier flow: switch check → prefetch → authorize (carrier SDK) → PKCE exchange.
 * Failing at any step returns null, except a closed carrier page,
 * which throws AuthException.
 */
class NmCarrierOneTap(
  private val settings: Settings,
  private val api: CarrierConfig,
  store: CalendarStore,
  private val prefetch: NmCarrierPrefetch = NmCarrierPrefetch(),
  private val suspension: Suspension = Suspension(store),
) {

  /**
   * Prepare is capped at 5 s and authorize at 300 s (5 min).
   */
  companion object {
    private const val PREPARE_TIMEOUT_MS = 5_000L
    private const val AUTHORIZE_TIMEOUT_MS = 300_000L
  }

  class Settings(
    val provider: CarrierProvider,
    val authPage: (Context) -> NmCarrierAuthPage?,
    val allowCheck: (() -> Boolean)?,
  )

  private val carrierKey get() = settings.provider.carrierKey

  private fun initProvider(context: Context) {
    // Re-init failures are ignored so they never replace run's result or exception.
    runCatching { settings.provider.init(context) }
  }

  private suspend fun switchesAllow(carrierName: String): Boolean {
    // A null check adds no gate; only an explicit false blocks the flow.
    if (settings.allowCheck?.invoke() == false) return false
    if (suspension.isSuspended(carrierKey)) return false
    return api.switches(carrierName).allows(carrierKey)
  }

  /**
   * Returns social attempt fields, or null if the carrier path did not apply.
   * Throws AuthException when the carrier page is closed or a step raises one.
   */
  /**
   * The social-attempt params the hosted sign-in adds to its authorize URL, or null when the
   * carrier path does not apply. [deviceRef] and [redirectUri] are not sent to the carrier.
   */
  @Throws(AuthException::class)
  suspend fun buildNativeAppLoginParams(
    activity: Activity,
    deviceRef: String,
    redirectUri: String,
  ): Map<String, String>? = run(activity, settings.provider.carrierKey, api.appVersion)

  @Throws(AuthException::class)
  suspend fun run(
    activity: Activity,
    carrierName: String,
    appVersion: String,
  ): Map<String, String>? {
    val provider = settings.provider
    try {
      if (!switchesAllow(carrierName)) return null

      val prep = prefetch.prepare(provider, activity, PREPARE_TIMEOUT_MS)
      // Quota is recorded even when prep is still available, suspending later runs.
      if (prep.quotaExhausted) suspension.mark(carrierKey)
      if (!prep.available) return null

      val authPage = settings.authPage(activity) ?: return null
      val pkce = CodeVerifier.generate()
      // A null result means the authorize step timed out.
      val result = withTimeoutOrNull(AUTHORIZE_TIMEOUT_MS) {
        provider.authorize(activity, authPage)
      } ?: NmCarrierAuthResult(status = AuthStatus.FAILED, code = "timeout")

      // Marked before the status check, so any status can trigger suspension.
      if (result.quotaExhausted) suspension.mark(carrierKey)

      when (result.status) {
        AuthStatus.SUCCESS -> Unit
        AuthStatus.CANCELLED -> {
          initProvider(activity)
          return null
        }
        AuthStatus.DISMISSED -> {
          initProvider(activity)
          throw AuthException("sign_in.cancelled", "carrier page closed")
        }
        AuthStatus.FAILED -> {
          // A failed authorize drops prefetched state so the next run prepares anew.
          prefetch.clear()
          initProvider(activity)
          return null
        }
      }

      val accessToken = result.token
      if (accessToken.isNullOrEmpty()) {
        initProvider(activity)
        return null
      }

      val exchanged = api.exchange(carrierName, carrierKey, accessToken, pkce.verifier)
      // Prefetched state is dropped after any exchange, whatever it returned.
      prefetch.clear()
      initProvider(activity)

      if (exchanged != null) return null

      return mapOf(
        "direct_sign_in" to "social:carrier",
        "carrier_mode" to "native",
        "carrier_challenge" to pkce.challenge,
        "app_version" to appVersion,
      )
    } catch (ex: AuthException) {
      // Rethrown before the generic catch so a closed page never becomes null.
      throw ex
    } catch (ex: CancellationException) {
      initProvider(activity)
      throw ex
    } catch (ex: Exception) {
      initProvider(activity)
      return null
    }
  }
}
