/*
 * Groups one country's calendar days for a year with a stored-at timestamp.
 */
package remotedata

data class NmCalendarSnapshot(
    val country: String,
    val year: Int,
    val storedAt: Long,
    val days: List<NmCalendarDay>
)
