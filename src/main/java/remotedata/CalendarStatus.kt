/*
 * Lists the three outcomes a calendar result reports: downloaded, cached, unavailable.
 */
package remotedata

enum class NmCalendarStatus {
    DOWNLOADED,
    CACHED,
    UNAVAILABLE
}
