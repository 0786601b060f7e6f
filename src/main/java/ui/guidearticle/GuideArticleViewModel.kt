/*
 * Drives a guide article screen by holding its view state in a StateFlow that moves between
 * Loading, Switching, Loaded and Error, and by sending one-shot effects through a channel for the
 * UI to collect. process routes user actions. Guide article URLs are loaded in-app by
 * loadGuideArticle, and other URLs become OpenArticle effects. A load parses the URL, fetches the
 * article, publishes Loaded, marks it viewed and may notify the dispatcher. A restricted article
 * is instead opened externally, the screen steps back through history or asks for the list to
 * refresh, and a chat event is dispatched.
 */
package ui.guidearticle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.details.ArticleBrowserClickedDetails
import app.events.details.ChatEvent
import app.messaging5.MessagingTheme
import attachments.toAttachments
import guide.data.ArticleLocale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.DateFormatUtils
import java.util.Date
import java.util.UUID
import guidekit.GuideKitRepository
import dispatcher.MessagingEventDispatcher
import ui.guidearticle.GuideArticleAction.ChangeTheme
import ui.guidearticle.GuideArticleAction.Open
import ui.guidearticle.GuideArticleAction.OpenBrowser
import ui.guidearticle.GuideArticleAction.Refresh
import ui.guidearticle.GuideArticleAction.RefreshAndPost
import ui.guidearticle.GuideArticleAction.Retry
import ui.guidearticle.GuideArticleAction.Share
import ui.guidearticle.GuideArticleEffect.OpenArticle
import ui.guidearticle.GuideArticleEffect.RefreshArticles
import ui.guidearticle.GuideArticleEffect.ShareArticle
import ui.guidearticle.GuideArticleViewState.Error
import ui.guidearticle.GuideArticleViewState.Loaded
import ui.guidearticle.GuideArticleViewState.Loading
import ui.guidearticle.GuideArticleViewState.Switching
import zendesk.guidekit.android.exception.RestrictedArticleException

internal class GuideArticleViewModel(
    private val guideKit: GuideKitRepository,
    private val messagingEventDispatcher: MessagingEventDispatcher,
) : ViewModel() {
    /**
     * Starts with no history, an empty current URL and the empty theme until an Open or
     * ChangeTheme action arrives.
     */
    private val viewState = MutableStateFlow<GuideArticleViewState>(
        Loading(history = emptyList(), currentUrl = "", theme = MessagingTheme.EMPTY)
    )
    val viewStateFlow: StateFlow<GuideArticleViewState> = viewState.asStateFlow()

    /**
     * A channel created with no capacity suspends each send until the UI receives it, which is why
     * every send runs inside a launched coroutine.
     */
    private val actionChannel = Channel<GuideArticleEffect>()
    val actions = actionChannel.receiveAsFlow()

    /**
     * Example: with history [B, A], state becomes Loading B with history [A]. With empty history
     * the state is left alone and only RefreshArticles is sent.
     */
    fun loadArticle(shouldPostMessage: Boolean) {
        // History holds the articles navigated away from, newest first, so this reloads the last
        // one left. The entry is removed from history.
        val currentUrl = viewStateFlow.value.history.firstOrNull()

        if (currentUrl != null) {
            val historyList = viewStateFlow.value.history.drop(1)

            viewState.update {
                Loading(history = historyList, currentUrl = currentUrl, theme = it.theme)
            }

            viewModelScope.launch { loadGuideArticle(currentUrl, shouldPostMessage) }
        } else {
            viewModelScope.launch { actionChannel.send(RefreshArticles) }
        }
    }

    fun process(action: GuideArticleAction) {
        when (action) {
            is Refresh -> loadArticle(false)
            is RefreshAndPost -> loadArticle(true)
            is Open -> viewModelScope.launch {
                // Example: Loaded at A with history [] and Open(B) gives Switching B with history
                // [A]. Opening the current URL again, or leaving a non-Loaded state, adds no
                // entry.
                if (guideKit.isGuideArticleUrl(action.url)) {
                    viewState.update {
                        val isNewArticle = it.currentUrl != action.url

                        // Remember the article being left so it can be navigated back to
                        val history = if (it is Loaded && isNewArticle) {
                            listOf(it.currentUrl) + it.history
                        } else {
                            it.history
                        }

                        Switching(history = history, currentUrl = action.url, theme = it.theme)
                    }
                    viewModelScope.launch { loadGuideArticle(action.url) }
                } else {
                    actionChannel.send(OpenArticle(action.url))
                }
            }
            is ChangeTheme -> {
                val currentTheme = viewStateFlow.value.theme

                // Only a different theme produces a new state; withTheme carries history and URL
                // over unchanged.
                if (action.theme != currentTheme) {
                    viewState.update {
                        it.withTheme(it.history, it.currentUrl, action.theme)
                    }
                }
            }
            is Retry -> process(Open(viewStateFlow.value.currentUrl))
            is OpenBrowser -> viewModelScope.launch {
                actionChannel.send(OpenArticle(action.article.currentUrl))
            }
            is Share -> viewModelScope.launch {
                actionChannel.send(ShareArticle(viewStateFlow.value.currentUrl))
            }
        }
    }

    private suspend fun loadGuideArticle(url: String, shouldPostMessage: Boolean = false) {
        try {
            // getOrThrow turns a failed Result into an exception, so parse and fetch failures
            // reach the catch blocks below.
            val articleUrl = guideKit.parseArticleUrl(url).getOrThrow()
            val article = guideKit.fetchArticle(articleUrl.articleId, articleUrl.locale, url).getOrThrow()
            val title = article.title ?: ""
            val body = article.htmlBody ?: ""
            val attachment = article.attachments.filterNotNull().toAttachments()

            // History and URL come from the state at update time, not from the url argument.
            viewState.update {
                Loaded(
                    history = it.history,
                    currentUrl = it.currentUrl,
                    title = title,
                    htmlBody = body,
                    attachments = attachment,
                    theme = it.theme
                )
            }

            guideKit.markArticleViewed(
                articleUrl.articleId,
                ArticleLocale.fromString(article.locale),
                articleUrl.url
            )

            // A reload caused by RefreshAndPost skips the loaded notification.
            if (!shouldPostMessage) {
                messagingEventDispatcher.notifyArticleLoaded(articleUrl.articleId, article.title ?: "")
            }
        } catch (e: RestrictedArticleException) {
            // This catch must stay ahead of the generic one, or restricted articles would show
            // Error instead of opening externally.
            viewModelScope.launch { postArticleMessage(url) }
        } catch (e: Exception) {
            viewState.update {
                Error(history = it.history, currentUrl = it.currentUrl, theme = it.theme)
            }
        }
    }

    private suspend fun postArticleMessage(url: String) {
        actionChannel.send(OpenArticle(url))

        // With history, the previous article is reloaded with shouldPostMessage true; otherwise
        // the article list is asked to refresh.
        if (viewStateFlow.value.history.isNotEmpty()) {
            process(RefreshAndPost)
        } else {
            actionChannel.send(RefreshArticles)
        }

        // Each event gets a fresh random id and the current time as its timestamp.
        val eventId = UUID.randomUUID().toString()
        val timestamp = DateFormatUtils.toTimestamp(Date())

        messagingEventDispatcher.dispatch(
            ChatEvent.ArticleBrowserClicked(
                id = eventId,
                timestamp = timestamp,
                data = ArticleBrowserClickedDetails(
                    url = url
                )
            )
        )
    }
}
