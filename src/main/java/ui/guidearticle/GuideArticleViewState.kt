/*
 * All four states carry history, currentUrl and theme. withTheme replaces those three while
 * keeping the kind of state and, for Loaded, its title, body and attachments. Each subclass
 * implements it through its data-class copy, so a caller can update navigation and theme without
 * knowing which state it holds.
 */
package ui.guidearticle

import app.messaging5.MessagingTheme
import article.ArticleEvent

/**
 * What the article screen shows. Every state carries the articles navigated away from (newest first), the current
 * link and the theme.
 */
internal sealed class GuideArticleViewState {
    abstract val history: List<String>
    abstract val currentUrl: String
    abstract val theme: MessagingTheme

    /** The same state with other history, link and theme. */
    abstract fun withTheme(history: List<String>, currentUrl: String, theme: MessagingTheme): GuideArticleViewState

    data class Loading(
        override val history: List<String>,
        override val currentUrl: String,
        override val theme: MessagingTheme,
    ) : GuideArticleViewState() {
        override fun withTheme(history: List<String>, currentUrl: String, theme: MessagingTheme) = copy(history = history, currentUrl = currentUrl, theme = theme)
    }

    /** Moving on to another article. */
    data class Switching(
        override val history: List<String>,
        override val currentUrl: String,
        override val theme: MessagingTheme,
    ) : GuideArticleViewState() {
        override fun withTheme(history: List<String>, currentUrl: String, theme: MessagingTheme) = copy(history = history, currentUrl = currentUrl, theme = theme)
    }

    /**
     * Loaded alone carries content: the activity draws title and htmlBody, using currentUrl as the
     * body's base URL.
     */
    data class Loaded(
        override val history: List<String>,
        override val currentUrl: String,
        val title: String,
        val htmlBody: String,
        val attachments: List<ArticleEvent>,
        override val theme: MessagingTheme,
    ) : GuideArticleViewState() {
        override fun withTheme(history: List<String>, currentUrl: String, theme: MessagingTheme) = copy(history = history, currentUrl = currentUrl, theme = theme)
    }

    /**
     * Error keeps currentUrl, the link that Retry reopens.
     */
    data class Error(
        override val history: List<String>,
        override val currentUrl: String,
        override val theme: MessagingTheme,
    ) : GuideArticleViewState() {
        override fun withTheme(history: List<String>, currentUrl: String, theme: MessagingTheme) = copy(history = history, currentUrl = currentUrl, theme = theme)
    }
}
