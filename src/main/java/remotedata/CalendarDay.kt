/*
 * Holds one calendar date string paired with an integer day type.
 */
package remotedata

data class NmCalendarDay(
    val date: String,
    val dayType: Int
)
