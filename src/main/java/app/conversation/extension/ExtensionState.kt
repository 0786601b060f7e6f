/*
 * Models the extension sheet's state as four kinds (loading, success, error and idle) that all
 * carry the same five values: back stack, current URL, size, theme and title. The kind steers
 * navigation in the view model, where only a SuccessState lets a Load push its URL onto the back
 * stack. copyState lets callers change values without knowing or losing the kind, while building a
 * subclass directly is how the kind changes.
 */
package app.conversation.extension

import app.messaging5.MessagingTheme

/**
 * Fields are open so each data subclass overrides them; base and subclass values always match
 * because every subclass passes its own arguments up.
 */
sealed class ExtensionState(
    open val backStack: List<String>,
    open val url: String,
    open val size: String,
    open val messagingTheme: MessagingTheme,
    open val title: String,
) {

    /**
     * The kind set by Load while a URL is being fetched; a Load from here does not push onto the
     * back stack.
     */
    data class LoadingState(
        override val backStack: List<String>,
        override val url: String,
        override val size: String,
        override val messagingTheme: MessagingTheme,
        override val title: String,
    ) : ExtensionState(backStack, url, size, messagingTheme, title) {
        /**
         * Delegates to the data class copy, so the result is again a LoadingState.
         */
        override fun copyState(
            backStack: List<String>,
            url: String,
            size: String,
            messagingTheme: MessagingTheme,
            title: String,
        ): ExtensionState = copy(backStack, url, size, messagingTheme, title)

        /**
         * Names the kind without the State suffix, for example Loading(backStack=[A], url=B, ...).
         */
        override fun toString(): String =
            "Loading(backStack=$backStack, url=$url, size=$size, messagingTheme=$messagingTheme, title=$title)"
    }

    /**
     * The only kind that makes Load push the outgoing URL; set by PageLoaded.
     */
    data class SuccessState(
        override val backStack: List<String>,
        override val url: String,
        override val size: String,
        override val messagingTheme: MessagingTheme,
        override val title: String,
    ) : ExtensionState(backStack, url, size, messagingTheme, title) {
        override fun copyState(
            backStack: List<String>,
            url: String,
            size: String,
            messagingTheme: MessagingTheme,
            title: String,
        ): ExtensionState = copy(backStack, url, size, messagingTheme, title)

        override fun toString(): String =
            "Success(backStack=$backStack, url=$url, size=$size, messagingTheme=$messagingTheme, title=$title)"
    }

    /**
     * Set by Refresh, which also clears the title.
     */
    data class ErrorState(
        override val backStack: List<String>,
        override val url: String,
        override val size: String,
        override val messagingTheme: MessagingTheme,
        override val title: String,
    ) : ExtensionState(backStack, url, size, messagingTheme, title) {
        override fun copyState(
            backStack: List<String>,
            url: String,
            size: String,
            messagingTheme: MessagingTheme,
            title: String,
        ): ExtensionState = copy(backStack, url, size, messagingTheme, title)

        override fun toString(): String =
            "Error(backStack=$backStack, url=$url, size=$size, messagingTheme=$messagingTheme, title=$title)"
    }

    data class IdleState(
        override val backStack: List<String>,
        override val url: String,
        override val size: String,
        override val messagingTheme: MessagingTheme,
        override val title: String,
    ) : ExtensionState(backStack, url, size, messagingTheme, title) {
        /**
         * Keeps IdleState; only Load and PageLoaded in the view model move a state out of this
         * kind.
         */
        override fun copyState(
            backStack: List<String>,
            url: String,
            size: String,
            messagingTheme: MessagingTheme,
            title: String,
        ): ExtensionState = copy(backStack, url, size, messagingTheme, title)

        override fun toString(): String =
            "Idle(backStack=$backStack, url=$url, size=$size, messagingTheme=$messagingTheme, title=$title)"
    }

    /** Returns a state of the same kind with the given values replaced. */
    abstract fun copyState(
        backStack: List<String> = this.backStack,
        url: String = this.url,
        size: String = this.size,
        messagingTheme: MessagingTheme = this.messagingTheme,
        title: String = this.title,
    ): ExtensionState
}
