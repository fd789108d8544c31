package ej.easyjoy.query

import java.util.Date
import java.util.TimeZone
import kotlin.math.abs

/**
 * DST and offset rules read from the JVM's tz data ([TimeZone]).
 */
object TimeZoneRules {

    /** A single offset change in the future (start/end of DST). */
    data class Transition(
        val atMillis: Long,
        val offsetBefore: Int,
        val offsetAfter: Int,
        /** True when daylight saving time is in effect from [atMillis] onward. */
        val intoDst: Boolean
    )

    /** Current DST situation for a zone at a point in time. */
    data class DstStatus(
        /** Zone observes DST at all within the look-ahead horizon. */
        val observesDst: Boolean,
        /** Daylight saving is currently in effect. */
        val inDstNow: Boolean,
        /** Next transition into DST (null if none within the horizon). */
        val nextStart: Transition?,
        /** Next transition out of DST (null if none within the horizon). */
        val nextEnd: Transition?
    )

    /** Look ahead 400 days. */
    const val DEFAULT_HORIZON_MILLIS: Long = 400L * 24 * 3600 * 1000

    /**
     * Sampling step. Over the 400-day horizon this gives 1600 samples, and each detected change
     * costs about 25 halvings of a 21,600,000 ms window.
     */
    private const val STEP_MILLIS = 6L * 60 * 60 * 1000 // 6h

    fun dstStatus(
        zone: TimeZone,
        from: Long,
        horizon: Long = DEFAULT_HORIZON_MILLIS
    ): DstStatus {
        val transitions = transitions(zone, from, horizon)
        // Whether DST is in effect at [from].
        val inDst = zone.inDaylightTime(Date(from))
        // The earliest transition into DST.
        val nextStart = transitions.firstOrNull { it.intoDst }
        // Only changes that leave DST count as an end; other offset changes are skipped.
        val nextEnd = transitions.firstOrNull {
            !it.intoDst && wasDstBefore(zone, it)
        }
        return DstStatus(
            observesDst = inDst || nextStart != null,
            inDstNow = inDst,
            nextStart = nextStart,
            nextEnd = nextEnd
        )
    }

    /** True if DST was in effect just before [transition] (used to label its direction). */
    private fun wasDstBefore(zone: TimeZone, transition: Transition): Boolean =
        zone.inDaylightTime(Date(transition.atMillis - 1))

    /** All offset transitions after [from] within [horizon], in time order. */
    fun transitions(
        zone: TimeZone,
        from: Long,
        horizon: Long = DEFAULT_HORIZON_MILLIS
    ): List<Transition> {
        // The offset at each step end is compared with the last known offset. Changes that return
        // to the same offset within one step are not seen.
        val end = from + horizon
        val out = ArrayList<Transition>()
        var previousOffset = zone.getOffset(from)
        var t = from
        while (t < end) {
            val next = minOf(t + STEP_MILLIS, end)
            val nextOffset = zone.getOffset(next)
            if (nextOffset != previousOffset) {
                val at = firstInstantWithOffset(zone, t, next, previousOffset)
                out.add(
                    Transition(
                        atMillis = at,
                        offsetBefore = previousOffset,
                        offsetAfter = zone.getOffset(at),
                        intoDst = zone.inDaylightTime(Date(at))
                    )
                )
                // Scanning resumes from the change itself, so a second change later in the same
                // step is still found.
                previousOffset = zone.getOffset(at)
                t = at
                continue
            }
            t = next
        }
        return out
    }

    /**
     * Binary-search the exact millisecond at which the offset changes, within [lo, hi] where the
     * offset equals [fromOffset] at [lo] and differs by [hi].
     */
    private fun firstInstantWithOffset(zone: TimeZone, lo: Long, hi: Long, fromOffset: Int): Long {
        var low = lo
        var high = hi
        // Invariant: getOffset(low) == fromOffset and getOffset(high) != fromOffset. The loop ends
        // when high == low + 1, so high is the first millisecond with the new offset.
        while (high - low > 1) {
            val mid = low + (high - low) / 2
            if (zone.getOffset(mid) == fromOffset) low = mid else high = mid
        }
        return high
    }

    /** "UTC+05:30" / "UTC-08:00". */
    fun formatOffset(rawMillis: Int): String {
        // Zero counts as '+', so 0 gives "UTC+00:00".
        val sign = if (rawMillis < 0) '-' else '+'
        // Example: -19800000 ms is 330 minutes, which gives "UTC-05:30".
        val minutes = abs(rawMillis) / 60000
        return "UTC%c%02d:%02d".format(sign, minutes / 60, minutes % 60)
    }

    /** "UTC+5" / "UTC+5:30". */
    fun formatOffsetShort(rawMillis: Int): String {
        val sign = if (rawMillis < 0) '-' else '+'
        val minutes = abs(rawMillis) / 60000
        val m = minutes % 60
        // Minutes are shown only when non-zero: 28800000 gives "UTC+8" and 19800000 gives
        // "UTC+5:30".
        return if (m == 0) "UTC$sign${minutes / 60}" else "UTC$sign${minutes / 60}:%02d".format(m)
    }
}
