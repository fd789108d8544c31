package account.mfa

import account.NmSocialConnector
import account.NmSocialIdentity

/**
 * One social connector row of the account centre: the [connector], the identity key it is bound
 * under ([variant], null when not bound), that [identity], and the host's native provider for it
 * ([nativeProvider], null when it binds through the web flow).
 */
class ConnectorRow(
    val connector: NmSocialConnector,
    val variant: String?,
    val identity: NmSocialIdentity?,
    val nativeProvider: String?,
) {
    val isLinked: Boolean get() = identity != null

    /** The identity key to unbind; null when not linked. */
    val identityId: String? get() = variant?.takeIf { isLinked }
}
