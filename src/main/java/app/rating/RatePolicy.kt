/*
 * Decides whether the rating prompt may appear, using a Snapshot of stored counters, the current
 * time and the version name. checkPrompt tests its conditions in a fixed order and returns the
 * first failing BlockReason, or null when all of them pass. parseMajor supplies the major number
 * for the revival rule; for example, "v2.0" yields 0 because "v2" is not a number.
 */
package app.rating

/** 评分引导触发判定逻辑（全部为纯 Kotlin，不依赖 Android SDK）。 */
object RatePolicy {
    /** 用户在当前版本周期内的最终处置方式。 */
    enum class Termination { NONE, RATED, NEVER }

    /** 决定弹出与否所需的决策状态快照。 */
    data class Snapshot(
        val firstLaunchMs: Long,
        val launchCount: Int,
        val activeDays: Int,
        val events: Int,
        val promptCount: Int,
        val lastPromptMs: Long,
        val lastPromptVersion: String,
        /** 当前版本周期内的最终处置方式。 */
        val termination: Termination,
        /** 最近一次选择评分的时间（ms），无则 0；用于大版本复活判定。 */
        val ratedMs: Long,
        /** 最近一次选择评分时所在版本的主版本号；无则 0。 */
        val ratedMajor: Int
    )

    /** 触发判定阈值。 */
    data class Thresholds(
        val minInstallDays: Int = 3,
        val minLaunchCount: Int = 8,
        val minActiveDays: Int = 3,
        val minEvents: Int = 5,
        val maxPromptCount: Int = 3,
        val cooldownDays: Int = 30,
        val majorRevivalDays: Int = 180
    )

    /** 未触发弹窗的原因；`null` 表示可以弹出。 */
    enum class BlockReason {
        TERMINATED, QUOTA, TOO_SOON, LAUNCHES, ACTIVE_DAYS, EVENTS, COOLDOWN, SAME_VERSION
    }

    fun checkPrompt(s: Snapshot, now: Long, versionName: String, t: Thresholds): BlockReason? {
        val currentMajor = parseMajor(versionName)
        // A RATED user becomes eligible again only after a major version bump and enough elapsed
        // time. For example, rated at major 2, now on "3.0", rated 200 days ago with
        // majorRevivalDays 180, gives revived. NEVER is never revived.
        val majorRevived = s.termination == Termination.RATED
            && s.ratedMajor > 0
            && currentMajor > s.ratedMajor
            && s.ratedMs > 0
            && now - s.ratedMs >= t.majorRevivalDays.toLong() * MS_PER_DAY

        // Revival only lifts this check; the quota, cooldown and remaining checks still apply.
        if (s.termination != Termination.NONE && !majorRevived) return BlockReason.TERMINATED

        if (s.promptCount >= t.maxPromptCount) return BlockReason.QUOTA
        // A non-positive firstLaunchMs counts as not installed long enough.
        if (s.firstLaunchMs <= 0 || now - s.firstLaunchMs < t.minInstallDays.toLong() * MS_PER_DAY) {
            return BlockReason.TOO_SOON
        }
        if (s.launchCount < t.minLaunchCount) return BlockReason.LAUNCHES
        if (s.activeDays < t.minActiveDays) return BlockReason.ACTIVE_DAYS
        if (s.events < t.minEvents) return BlockReason.EVENTS
        // A lastPromptMs of 0 means never prompted, so the cooldown check is skipped.
        if (s.lastPromptMs > 0 && now - s.lastPromptMs < t.cooldownDays.toLong() * MS_PER_DAY) {
            return BlockReason.COOLDOWN
        }
        // An empty versionName disables the same-version check.
        if (versionName.isNotEmpty() && s.lastPromptVersion == versionName) return BlockReason.SAME_VERSION
        return null
    }

    /** 从版本字符串中提取主版本号（"1.2.3" → 1，"2.0-beta" → 2，空 → 0）。 */
    fun parseMajor(versionName: String): Int =
        versionName.substringBefore('.').trim().toIntOrNull() ?: 0

    /**
     * Equals 86,400,000 ms. Long arithmetic keeps products such as 180 days (15,552,000,000 ms)
     * beyond Int range from overflowing.
     */
    private const val MS_PER_DAY = 24L * 60 * 60 * 1000
}
