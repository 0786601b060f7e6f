/*
 * Immutable data holder that pairs an AppProcessor with a ConversationKitStorage and extends
 * ButtonMapper.
 */
package app.action

import processor.AppProcessor

internal data class AppAccess(
    val appProcessor: AppProcessor,
    val conversationKitStorage: ConversationKitStorage,
): ButtonMapper()
