package ads.mediation

/**
 * Standard callback for ad events.
 *
 * Subclass and override only the events you care about.
 */
open class AdCallback {
    /**
     * Called when ad is shown.
     */
    open fun onShow() {}

    /**
     * Called when ad is clicked
     */
    open fun onClick() {}

    /**
     * Called when ad is closed
     */
    open fun onClose() {}

    /**
     * Called when error occurs.
     *
     * @param code Error code
     * @param message Error message
     */
    open fun onError(code: Int, message: String) {}

    /**
     * Called when the loading finished.
     */
    open fun onLoaded() {}
}
