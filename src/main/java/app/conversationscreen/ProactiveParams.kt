/*
 * Holds two nullable integers, both null until assigned, changeable after construction.
 */
package app.conversationscreen

internal data class ProactiveParams(
    internal var proactiveNotificationId: Int? = null,
    internal var hasSendReferralInfo: Int? = null,
)
