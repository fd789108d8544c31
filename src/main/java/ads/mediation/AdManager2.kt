package ads.mediation

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

object AdManager2 {

    /**
     * Volatile because the init callback may set it on another thread while show calls read it
     * without the lock.
     */
    private class NetworkState(val network: AdNetwork, @Volatile var state: LoadState)

    private enum class LoadState {
        STARTING,
        READY,
        FAILED
    }

    /**
     * Keyed by getName() and accessed only while holding the AdManager2 lock.
     */
    private val networkStates = LinkedHashMap<String, NetworkState>()

    // The first network registered is the one used to show ads.
    @Volatile
    private var primaryNetworkName: String? = null

    // ───────────────────────── Public API ──────────────────────────

    /**
     * Initialises the [network].
     *
     * @param context Application or Activity context.
     * @param network The [AdNetwork] to initialise
     * @param appId Network-specific unique ID
     * @param privacy [AdPrivacy] object
     * @param callback Optional; invoked with the success status once initialisation completes or fails.
     */
    fun initialize(
        context: Context,
        network: AdNetwork,
        appId: String,
        privacy: AdPrivacy = AdPrivacy(),
        callback: ((Boolean) -> Unit)? = null
    ) {
        val state: NetworkState
        // The map and primaryNetworkName change together under the lock, and the network's own
        // initialize runs after the lock is released.
        synchronized(this@AdManager2) {
            // A name that is already STARTING or READY returns here without calling callback; only
            // a FAILED or unknown name is initialised.
            if (networkStates[network.getName()]?.let { it.state == LoadState.FAILED } == false) {
                return
            }
            state = NetworkState(network, LoadState.STARTING)
            networkStates[network.getName()] = state
            // Set once, so later networks never become primary, even if the first one failed.
            if (primaryNetworkName == null) primaryNetworkName = network.getName()
        }
        try {
            // Prefers the application context so the adapter keeps no Activity, and falls back to
            // context when that is null.
            network.initialize(context.applicationContext ?: context, appId, privacy) { success, _ ->
                state.state = if (success) LoadState.READY else LoadState.FAILED
                callback?.invoke(success)
            }
        } catch (_: Exception) {
            state.state = LoadState.FAILED
            callback?.invoke(false)
        } catch (_: LinkageError) {
            state.state = LoadState.FAILED
            callback?.invoke(false)
        }
    }

    /**
     * Display a banner.
     *
     * @param activity An activity context
     * @param container The [ViewGroup] object in which the [android.view.View] object of the loaded banner is to be added.
     * @param slotId Network-specific unique ID
     * @param callback The [AdCallback] object
     *
     * @return [AdHandle] If an ad was shown, otherwise `null`.
     */
    fun showBanner(activity: Activity, container: ViewGroup, slotId: String, callback: AdCallback): AdHandle? {
        // primaryNetworkName is volatile and read without the lock; only the map lookup is
        // synchronised.
        val state = primaryNetworkName?.let { synchronized(this) { networkStates[it] } }
        state?.let {
            // A network still STARTING may show ads once its isReady() reports true; a FAILED
            // network never shows.
            if (it.state == LoadState.READY || (it.state == LoadState.STARTING && it.network.isReady())) {
                try {
                    return it.network.createBanner(activity, container, slotId, callback)
                } catch (exception: Exception) {
                    // Code -10002 means the adapter threw; the call then returns null instead of
                    // propagating.
                    callback.onError(-10002, exception.toString())
                } catch (error: LinkageError) {
                    callback.onError(-10002, error.toString())
                }
                return null
            }
        }
        // Code -10001 covers no network registered, a FAILED network, or one still STARTING and
        // not yet ready.
        callback.onError(-10001, "ads not initialised")
        return null
    }

    /**
     * Display a banner.
     *
     * @param context An activity context
     * @param container The [ViewGroup] object in which the [android.view.View] object of the loaded banner is to be added.
     * @param slotId Network-specific unique ID
     * @param callback The [AdCallback] object
     * @param sizeConstraint Layout option passed on to the network
     *
     * @return [AdHandle] If an ad was shown, otherwise `null`.
     */
    fun showBannerSized(
        context: Context,
        container: ViewGroup,
        slotId: String,
        callback: AdCallback,
        sizeConstraint: Int = 0
    ): AdHandle? {
        // Same checks and error codes as showBanner.
        val state = primaryNetworkName?.let { synchronized(this) { networkStates[it] } }
        state?.let {
            if (it.state == LoadState.READY || (it.state == LoadState.STARTING && it.network.isReady())) {
                try {
                    // sizeConstraint is passed as the adapter's positionOnScreen argument.
                    return it.network.createBannerSized(context, container, slotId, sizeConstraint, callback)
                } catch (exception: Exception) {
                    callback.onError(-10002, exception.toString())
                } catch (error: LinkageError) {
                    callback.onError(-10002, error.toString())
                }
                return null
            }
        }
        callback.onError(-10001, "ads not initialised")
        return null
    }

    /**
     * Display a interstitial.
     *
     * @param activity An activity context
     * @param slotId Network-specific unique ID
     * @param callback The [AdCallback] object
     *
     * @return [AdHandle] If an ad was shown, otherwise `null`.
     */
    fun showInterstitial(activity: Activity, slotId: String, callback: AdCallback): AdHandle? {
        // Same checks and error codes as showBanner.
        val state = primaryNetworkName?.let { synchronized(this) { networkStates[it] } }
        state?.let {
            if (it.state == LoadState.READY || (it.state == LoadState.STARTING && it.network.isReady())) {
                try {
                    return it.network.createInterstitial(activity, slotId, callback)
                } catch (exception: Exception) {
                    callback.onError(-10002, exception.toString())
                } catch (error: LinkageError) {
                    callback.onError(-10002, error.toString())
                }
                return null
            }
        }
        callback.onError(-10001, "ads not initialised")
        return null
    }

    /**
     * Display a rewarded video.
     *
     * @param activity An activity context
     * @param slotId Network-specific unique ID
     * @param callback The [AdCallback] object
     *
     * @return [AdHandle] If an ad was shown, otherwise `null`.
     */
    fun showRewardedVideo(activity: Activity, slotId: String, callback: AdCallback): AdHandle? {
        val state = primaryNetworkName?.let { synchronized(this) { networkStates[it] } }
        state?.let {
            if (it.state == LoadState.READY || (it.state == LoadState.STARTING && it.network.isReady())) {
                try {
                    return it.network.createRewardedVideo(activity, slotId, callback)
                } catch (exception: Exception) {
                    callback.onError(-10002, exception.toString())
                } catch (error: LinkageError) {
                    callback.onError(-10002, error.toString())
                }
                return null
            }
        }
        callback.onError(-10001, "ads not initialised")
        return null
    }

    /**
     * Display a native ad.
     *
     * @param activity An activity context
     * @param container The [ViewGroup] object in which the [android.view.View] object of the loaded banner is to be added.
     * @param slotId Network-specific unique ID
     * @param callback The [AdCallback] object
     * @param nativeAdReferenceHeight The expected height that the loaded native ad will be.
     *
     * @return [AdHandle] If an ad was shown, otherwise `null`.
     */
    fun showNativeAd(
        activity: Activity,
        container: ViewGroup,
        slotId: String,
        callback: AdCallback,
        nativeAdReferenceHeight: Int = 3500
    ): AdHandle? {
        // Same checks and error codes as showBanner.
        val state = primaryNetworkName?.let { synchronized(this) { networkStates[it] } }
        state?.let {
            if (it.state == LoadState.READY || (it.state == LoadState.STARTING && it.network.isReady())) {
                try {
                    return it.network.createNativeAd(activity, container, slotId, nativeAdReferenceHeight, callback)
                } catch (exception: Exception) {
                    callback.onError(-10002, exception.toString())
                } catch (error: LinkageError) {
                    callback.onError(-10002, error.toString())
                }
                return null
            }
        }
        callback.onError(-10001, "ads not initialised")
        return null
    }
}
