/*
 * Pairs a calendar status with a snapshot that may be null.
 */
package remotedata

data class NmCalendarResult(
    val status: NmCalendarStatus,
    val snapshot: NmCalendarSnapshot?
)
