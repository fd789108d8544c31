/*
 * Supplies the system clock as a function returning epoch milliseconds.
 */
package auth.carrier

internal object CurrentTimeMillis : () -> Long {
  override fun invoke(): Long = System.currentTimeMillis()
}
