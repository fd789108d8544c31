package auth

/** Result of a successful sign-in. */
data class NmSignInResult(val profile: NmUserProfile, val isNewUser: Boolean)
