/*
 * Single-method interface that supplies DeviceInfo, so a lambda can implement it.
 */
package app.device

fun interface DeviceInfoSource {
    fun read(): DeviceInfo
}
