/*
 * Defines the closed set of events the conversation extension screen can receive: singletons for
 * refresh, retry, dismiss, back and close, and data classes carrying a URL, a title or a theme.
 */
package app.conversation.extension

import app.messaging5.MessagingTheme

/** Sealed interface of the conversation extension screen's events. */
internal sealed interface ExtensionEvent {
    object Refresh : ExtensionEvent

    object RetryClicked : ExtensionEvent

    object Dismiss : ExtensionEvent

    object BackPressed : ExtensionEvent

    object CloseClicked : ExtensionEvent

    data class Load(
        val url: String,
    ) : ExtensionEvent

    /**
     * The title may be null, so handlers must cope with a missing title.
     */
    data class UpdateTitle(
        val title: String?,
    ) : ExtensionEvent

    data class UpdateUrl(
        val url: String,
    ) : ExtensionEvent

    data class RefreshTheme(
        val theme: MessagingTheme,
    ) : ExtensionEvent
}
