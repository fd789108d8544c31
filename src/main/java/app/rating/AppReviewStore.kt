/*
 * Keeps the rating policy's counters, prompt history and rating outcome in the private
 * "nm_app_review" preferences file and reads them back as a RatePolicy.Snapshot. Each record
 * method reads the current values, writes them through one editor and applies it. loadState gives
 * a default for every missing key and, on its first call, stamps the first-launch time. Every
 * timestamp and day key comes from the injected nowMs clock.
 */
package app.rating

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Persistence layer of the rating policy: launch and active-day counts, prompt history
 * and the rating outcome, read and written against an injectable clock.
 */
internal class AppReviewStore(
    context: Context,
    private val nowMs: () -> Long,
) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("nm_app_review", Context.MODE_PRIVATE)

    /**
     * Records one app launch. The active-day count only grows on the first launch of a
     * calendar day.
     */
    fun recordLaunch() {
        // Makes sure the first-launch timestamp is stored.
        loadState()
        // The day key uses the device's default time zone with US digits, so launches at 23:50 and
        // 00:10 local time give two keys and count as two active days.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(nowMs()))
        val newLaunchCount = prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1
        val editor = prefs.edit().putInt(KEY_LAUNCH_COUNT, newLaunchCount)
        val lastActiveDay = prefs.getString(KEY_LAST_ACTIVE_DAY, null)
        // The stored day is null on the first launch, so that launch counts as day one; any change
        // of key, even from a clock set backwards, counts as a new day.
        if (lastActiveDay != today) {
            editor.putString(KEY_LAST_ACTIVE_DAY, today)
                .putInt(KEY_DAYS_ACTIVE, prefs.getInt(KEY_DAYS_ACTIVE, 0) + 1)
        }
        // The launch count and, when due, the day key and day count are written together in one
        // asynchronous apply.
        editor.apply()
    }

    fun recordAutoPrompt(versionName: String) {
        prefs.edit()
            .putInt(KEY_AUTO_PROMPT_COUNT, prefs.getInt(KEY_AUTO_PROMPT_COUNT, 0) + 1)
            .putLong(KEY_LAST_AUTO_PROMPT_MS, nowMs())
            .putString(KEY_LAST_AUTO_PROMPT_VERSION, versionName)
            .apply()
    }

    fun recordRated(versionName: String) {
        prefs.edit()
            .putString(KEY_TERMINATION, RatePolicy.Termination.RATED.name)
            .putLong(KEY_RATED_AT_MS, nowMs())
            .putInt(KEY_APP_MAJOR_AT_RATING, RatePolicy.parseMajor(versionName))
            .apply()
    }

    /** Records that the user declined to rate for good. */
    fun dismissForever() {
        // Leaves the rated time and major as they are; a later recordRated replaces this with
        // RATED.
        prefs.edit().putString(KEY_TERMINATION, RatePolicy.Termination.NEVER.name).apply()
    }

    fun loadState(): RatePolicy.Snapshot {
        // Stamped only once, so firstLaunchMs stays fixed across calls; apply updates the
        // in-memory values at once, so the read below already sees the stamp.
        if (!prefs.contains(KEY_FIRST_INSTALL_MS)) {
            prefs.edit().putLong(KEY_FIRST_INSTALL_MS, nowMs()).apply()
        }
        return RatePolicy.Snapshot(
            firstLaunchMs = prefs.getLong(KEY_FIRST_INSTALL_MS, nowMs()),
            launchCount = prefs.getInt(KEY_LAUNCH_COUNT, 0),
            activeDays = prefs.getInt(KEY_DAYS_ACTIVE, 0),
            events = prefs.getInt(KEY_EVENTS_ACTIVE, 0),
            promptCount = prefs.getInt(KEY_AUTO_PROMPT_COUNT, 0),
            lastPromptMs = prefs.getLong(KEY_LAST_AUTO_PROMPT_MS, 0L),
            lastPromptVersion = prefs.getString(KEY_LAST_AUTO_PROMPT_VERSION, "") ?: "",
            termination = runCatching {
                // A missing key yields NONE's name; an unknown stored name makes valueOf throw,
                // and runCatching turns that into NONE.
                RatePolicy.Termination.valueOf(
                    prefs.getString(KEY_TERMINATION, RatePolicy.Termination.NONE.name)!!,
                )
            }.getOrDefault(RatePolicy.Termination.NONE),
            ratedMs = prefs.getLong(KEY_RATED_AT_MS, 0L),
            ratedMajor = prefs.getInt(KEY_APP_MAJOR_AT_RATING, 0),
        )
    }

    private companion object {
        const val KEY_FIRST_INSTALL_MS = "first_launch_ms"
        const val KEY_LAUNCH_COUNT = "launch_count"
        // Number of distinct calendar days with at least one launch.
        const val KEY_DAYS_ACTIVE = "active_days"
        const val KEY_EVENTS_ACTIVE = "events"
        const val KEY_AUTO_PROMPT_COUNT = "prompt_count"
        const val KEY_LAST_AUTO_PROMPT_MS = "last_prompt_ms"
        const val KEY_LAST_AUTO_PROMPT_VERSION = "last_prompt_version"
        const val KEY_TERMINATION = "termination"
        const val KEY_RATED_AT_MS = "rated_ms"
        const val KEY_APP_MAJOR_AT_RATING = "rated_major"
        /**
         * Only gates the active-day increment and is not part of the snapshot.
         */
        private const val KEY_LAST_ACTIVE_DAY = "last_active_day"
    }
}
