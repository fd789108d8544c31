/*
 * Converts an ISO-8601-style date-time string to epoch milliseconds. It matches the fields with a
 * regex, builds them in a UTC Calendar, then applies the zone offset.
 */
package app.net

import java.util.Calendar
import java.util.TimeZone

object IsoDateParser {
    private val ISO_PATTERN = Regex(
        "^(\\d{4})-(\\d{2})-(\\d{2})[T ](\\d{2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d{1,9}))?)?(Z|[+-]\\d{2}:?\\d{2})?$",
    )

    fun parseTimestamp(value: String?): Long? {
        val trimmed = value?.trim() ?: return null
        val match = ISO_PATTERN.find(trimmed) ?: return null
        val parts = match.groupValues
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            // clear() zeroes the milliseconds, which are added separately below. Calendar months
            // start at zero, hence the minus one.
            clear()
            set(
                parts[1].toInt(),
                parts[2].toInt() - 1,
                parts[3].toInt(),
                parts[4].toInt(),
                parts[5].toInt(),
                parts[6].ifEmpty { "0" }.toInt(),
            )
        }
        // The fraction is scaled to milliseconds: "5" becomes 500 and "123456" becomes 123.
        val millis = (parts[7].ifEmpty { "0" }.padEnd(3, '0').take(3).toInt())
        val timezone = parts[8]
        val offsetMinutes = when {
            timezone.isEmpty() || timezone == "Z" -> 0
            else -> {
                val sign = if (timezone[0] == '-') -1 else 1
                val offsetParts = timezone.substring(1).replace(":", "")
                // Both "+05:30" and "+0530" give 330 minutes.
                sign * (offsetParts.substring(0, 2).toInt() * 60 + offsetParts.substring(2).toInt())
            }
        }
        // Subtracting the offset yields UTC, so 10:00+05:30 becomes 04:30Z.
        return calendar.timeInMillis + millis - offsetMinutes * 60_000L
    }
}
