package auth

/** Reason for a sign-out. */
enum class SignOutReason {
    /**
     * Declaration order fixes ordinals, so USER is 0.
     */
    USER,
    SESSION_EXPIRED,
    DEVICE_EVICTED,
}
