package ads.mediation

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * Contract every ad network adapter must implement.
 */
interface AdNetwork {

    /**
     * Called  once during [AdManager2.initialize].
     *
     * @param context Application or Activity context.
     * @param appId Network-specific unique ID
     * @param privacy Privacy options
     * @param callback Must be called once when initialisation completes. [Boolean] is the success status; the [String] is an [error_message][String] / [response_log][String] message.
     */
    fun initialize(context: Context, appId: String, privacy: AdPrivacy, callback: (Boolean, String) -> Unit)

    /**
     * Short identifier, used as the network's key in [AdManager2].
     */
    fun getName(): String

    /**
     * Returns `true` when the network can already serve ads while
     * its initialisation is still in progress.
     */
    fun isReady(): Boolean

    /**
     * Loads & displays an interstitial.
     *
     * @param activity An activity context
     * @param placementId Network-specific unique ID
     * @param callback The [AdCallback] object
     *
     * @return [AdHandle] If an ad was shown, otherwise `null`.
     */
    fun createInterstitial(activity: Activity, placementId: String, callback: AdCallback): AdHandle?

    /**
     * Loads & displays a banner.
     *
     * @param activity An activity context
     * @param adContainer The [ViewGroup] object in which the [View] object of the loaded banner is to be added.
     * @param placementId Network-specific unique ID
     * @param callback The [AdCallback] object
     *
     * @return [AdHandle] If an ad was shown, otherwise `null`.
     */
    fun createBanner(activity: Activity, adContainer: ViewGroup, placementId: String, callback: AdCallback): AdHandle?

    /**
     * Loads & displays a banner.
     *
     * @param context An activity context
     * @param adContainer The [ViewGroup] object in which the [View] object of the loaded banner is to be added.
     * @param placementId Network-specific unique ID
     * @param positionOnScreen Layout option for the banner
     * @param callback The [AdCallback] object
     *
     * @return [AdHandle] If an ad was shown, otherwise `null`.
     */
    fun createBannerSized(context: Context, adContainer: ViewGroup, placementId: String, positionOnScreen: Int, callback: AdCallback): AdHandle?

    /**
     * Loads & displays a native ad.
     *
     * @param activity An activity context
     * @param adContainer The [ViewGroup] object in which the [View] object of the loaded banner is to be added.
     * @param placementId Network-specific unique ID
     * @param referenceHeight Native ad reference height
     * @param callback The [AdCallback] object
     *
     * @return [AdHandle] If an ad was shown, otherwise `null`.
     */
    fun createNativeAd(activity: Activity, adContainer: ViewGroup, placementId: String, referenceHeight: Int, callback: AdCallback): AdHandle?

    /**
     * Loads & displays a rewarded video.
     *
     * @param activity An activity context
     * @param placementId Network-specific unique ID
     * @param callback The [AdCallback] object
     *
     * @return [AdHandle] If an ad was shown, otherwise `null`.
     */
    fun createRewardedVideo(activity: Activity, placementId: String, callback: AdCallback): AdHandle?
}
