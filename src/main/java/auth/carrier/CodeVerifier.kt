/*
 * Creates PKCE verifier and challenge pairs: generate draws random bytes and encodes them as a
 * verifier, then fromVerifier derives the challenge through AuthRequest.codeChallenge.
 */
package auth.carrier

import auth.oauth.AuthRequest
import okio.ByteString.Companion.toByteString
import java.security.SecureRandom

/** PKCE code verifier generation for the carrier exchange. */
class CodeVerifier private constructor(val verifier: String, val challenge: String) {

  companion object {
    fun generate(): CodeVerifier {
      val raw = ByteArray(32).also { SecureRandom().nextBytes(it) }
      // 32 bytes encode to 44 base64url characters with one '=' pad, so the verifier is 43
      // characters.
      val verifier = raw.toByteString().base64Url().trimEnd('=')
      return fromVerifier(verifier)
    }

    fun fromVerifier(verifier: String): CodeVerifier =
      CodeVerifier(verifier, AuthRequest.codeChallenge(verifier))
  }
}
