/*
 * Closed set of support chat states, with Idle as its only case.
 */
package app.camera3

sealed class SupportChatState {
    object Idle : SupportChatState()
}
