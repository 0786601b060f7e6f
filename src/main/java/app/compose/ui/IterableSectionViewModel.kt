/*
 * Builds the UI state for a section with one highlight message and a carousel of messages. Each
 * loader flow is mapped to a Content result: Empty when it finishes without emitting, and Error
 * when it throws. The two results are combined into an IterableState, which is shared in
 * viewModelScope while it has collectors.
 */
package app.compose.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource
import app.payment.intent.UserManager
import iterable.messages.IterableMessage
import iterable.messages.IterableMessageLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.stateIn

class IterableSectionViewModel(
        iterableMessageLoader: IterableMessageLoader,
        featureFlagManager: FeatureFlagSource,
        userManager: UserManager,
    ) : ViewModel() {

        // Feature flag "enable_iterable", off by default
        private val isEnabled =
            featureFlagManager.getFlag(FeatureFlagKey(false, "enable_iterable"))

        /**
         * Only the first highlight message is kept, so a null or empty list gives Success(null),
         * not Empty.
         */
        private val highlightFlow = iterableMessageLoader.fetchHighlightMessages()
            .map<List<IterableMessage>?, Content<IterableMessage?>> { Content.Success(it?.firstOrNull()) }
            .onEmpty { emit(Content.Empty) }
            .catch { emit(Content.Error(it.message ?: "Failed to load highlight")) }

        /**
         * A null list becomes Success with an empty list.
         */
        private val carouselFlow: Flow<Content<List<IterableMessage>>> =
            iterableMessageLoader.fetchCarouselMessages()
                .map<List<IterableMessage>?, Content<List<IterableMessage>>> { Content.Success(it.orEmpty()) }
                .onEmpty { emit(Content.Empty) }
                .catch { emit(Content.Error(it.message ?: "Failed to load carousel")) }

        /**
         * combine waits until both flows have emitted, so until then collectors see the initial
         * state with both contents Empty.
         */
        val uiState = combine(
            highlightFlow,
            carouselFlow
        ) { highlightResult, carouselResult ->
            IterableState(
                isEnabled = isEnabled && userManager.session.isAuthenticated(),
                highlightContent = highlightResult,
                carouselContent = carouselResult
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = IterableState(
                isEnabled = isEnabled && userManager.session.isAuthenticated()
            )
        )


        sealed class Content<out T> {
            object Empty : Content<Nothing>()
            data class Success<T>(val data: T) : Content<T>()
            data class Error(val message: String) : Content<Nothing>()
        }

        data class IterableState(
            val isEnabled: Boolean = false,
            val highlightContent: Content<IterableMessage?> = Content.Empty,
            val carouselContent: Content<List<IterableMessage>> = Content.Empty
        )
    }
