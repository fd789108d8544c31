/*
 * Wraps a provider's prepare call as a suspend block run in a coroutine scope.
 */
package auth.carrier

import android.content.Context

private class PrepareResultContinuation(
  private val provider: CarrierProvider,
  private val context: Context,
) : suspend kotlinx.coroutines.CoroutineScope.() -> NmCarrierPrepareResult {
  /**
   * The result comes directly from provider.prepare with the stored context.
   */
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): NmCarrierPrepareResult =
    provider.prepare(context)
}
