package ui.guidearticle

import app.messaging5.MessagingTheme

/** What the article screen asks of its view model. */
internal sealed class GuideArticleAction {
    /** Reload the last article left, or refresh the article list when there is none. */
    object Refresh : GuideArticleAction()

    /** As Refresh, without dispatching the loaded event (after a restricted article was handed on). */
    object RefreshAndPost : GuideArticleAction()

    /** Open a link: a help-centre article is shown here, any other link goes back to the screen. */
    data class Open(val url: String) : GuideArticleAction()

    data class ChangeTheme(val theme: MessagingTheme) : GuideArticleAction()

    /** Reopen the current link after a failure. */
    object Retry : GuideArticleAction()

    /** Open the shown article outside the app. */
    data class OpenBrowser(val article: GuideArticleViewState.Loaded) : GuideArticleAction()

    /** Share the current article's link. */
    object Share : GuideArticleAction()
}
