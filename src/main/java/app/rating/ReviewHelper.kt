package app.rating

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Google Play in-app review card. The card needs the Play Store app; without it nothing is
 * requested and false tells the caller to show its own rating dialog.
 */
object ReviewHelper {
    private const val PLAY_STORE = "com.android.vending"

    /** Starts the review flow; true when the Play Store is there to show the card. */
    @JvmStatic
    fun requestReview(activity: Activity): Boolean {
        if (!hasPlayStore(activity)) return false
        return try {
            val manager = ReviewManagerFactory.create(activity)
            manager.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful && !activity.isFinishing) {
                    manager.launchReviewFlow(activity, request.result)
                } else {
                    Log.w("ReviewHelper", "review flow unavailable", request.exception)
                }
            }
            true
        } catch (e: RuntimeException) {
            Log.w("ReviewHelper", "review manager failed", e)
            false
        }
    }

    private fun hasPlayStore(activity: Activity): Boolean = try {
        activity.packageManager.getPackageInfo(PLAY_STORE, 0)
        true
    } catch (_: PackageManager.NameNotFoundException) {
        false
    }
}
