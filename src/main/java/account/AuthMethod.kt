package account

/** The credential kinds the user has on file. */
enum class AuthMethod { PASSWORD, EMAIL_CODE, PHONE_CODE }
