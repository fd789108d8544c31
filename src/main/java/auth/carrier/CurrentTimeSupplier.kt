/*
 * Exposes System.currentTimeMillis as a () -> Long value, interchangeable with any same-typed
 * clock function.
 */
package auth.carrier

/**
 * 返回当前系统时间（毫秒）
 */
internal object CurrentTimeSupplier : () -> Long {

    override fun invoke(): Long = System.currentTimeMillis()

}
