/*
 * Implements one function type whose branch is picked by kind. Kind 0 rebuilds a
 * ConversationExtensionConfig around the fragment's callbacks, 1 applies one step of a float
 * change to a TopAppBarState, and any other value adds grid items. The three captured values must
 * match the types the chosen branch casts them to.
 */
package app.conversation.extension

import app.callbacks.ListKeyLambda
import app.callbacks.StateUpdateLambda
import app.common.ListTypeLambda
import app.grid.GridItemStyle
import app.grid.GridItems
import conversation.extension.ui.ContentState
import conversation.extension.ui.ConversationExtensionConfig
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Function whose behaviour is chosen by [kind]; it works on the three captured values
 * [first], [second] and [third].
 */
public class ExtensionStateMapper(
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val kind: Int,
) : (Any?) -> Any? {
    /**
     * Any kind other than 0 or 1 takes the grid branch, so a wrong kind shows up there as a
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> {
                // Rebuilds the rendering with the new state and the fragment's callbacks.
                val conversationExtensionRendering = arg as ConversationExtensionConfig
                val fragment = first as ConversationExtensionBottomSheetFragment
                val update = second as ExtensionStateUpdate
                val status = third as ContentState
                // Starting from the incoming config keeps its other settings. Close button clicks
                // reuse onWebSdkClose, so they run the same handler as a close request from the
                // web SDK.
                ConversationExtensionConfig.Builder(conversationExtensionRendering)
                    .state(StateUpdateLambda(fragment, update, status, 1))
                    .onWebSdkUpdateTitle(fragment.onWebSdkUpdateTitle)
                    .onWebViewError(fragment.onWebViewError)
                    .onWebSdkClose(fragment.onWebSdkClose)
                    .onCloseButtonClicked(fragment.onWebSdkClose)
                    .onRetryButtonClicked(fragment.onRetryButtonClicked)
                    .onUrlUpdated(fragment.onUrlUpdated)
                    .onPageLoadingComplete(fragment.onPageLoadingComplete)
                    .onBackButtonClicked(fragment.onBackButtonClicked)
                    .build()
            }
            1 -> {
                // Applies the animated change to the state and stops the animation
                // when the state did not take all of it.
                val scope = arg as k0.j
                val value = (scope.e.value as Number).toFloat()
                val previous = first as Ref.FloatRef
                // With previous at 10f and a new value of 14f, the state is offered 4f.
                val delta = value - previous.element
                val state = second as androidx.compose.material3.TopAppBarState
                val before = state.c.c()
                state.b(before + delta)
                // If the state moves only 1.5f of that 4f, the 2.5f gap exceeds the 0.5f tolerance
                // and scope.a() runs.
                val consumed = abs(before - state.c.c())
                // previous takes the fresh value, so the next call measures its delta from here.
                previous.element = (scope.e.value as Number).toFloat()
                val velocity = (scope.b() as Number).toFloat()
                (third as Ref.FloatRef).element = velocity
                if (abs(delta - consumed) > 0.5f) {
                    scope.a()
                }
                Unit
            }
            else -> {
                // Adds one grid item for every entry of the list.
                val gridScope = arg as androidx.compose.foundation.lazy.grid.LazyGridScope
                val items = first as List<*>
                val size = items.size
                // The key and type lambdas read the same list as the content, so each index gets
                // its own entry's key, type and content.
                val keyLambda = ListKeyLambda(22, items)
                val typeLambda = ListTypeLambda(5, items)
                val style = second as GridItemStyle
                val onItem = third as Function1<*, *>
                val content = GridItems.ItemContent(items, style, onItem)
                androidx.compose.foundation.lazy.grid.LazyGridScope.f(gridScope, size, keyLambda, typeLambda, androidx.compose.runtime.internal.ComposableLambdaImpl(-1597671859, true, content), 8)
                Unit
            }
        }
}
