/*
 * Evaluates a StyleSet's predicates against the viewport info to decide whether its children show.
 * Each child is then wrapped in an AnimatedVisibility that draws it through
 * AnimatedComponentContent. When an enter or exit transition is set, the visibility flag starts
 * false. A LaunchedEffect then copies the predicate result into it after the first composition, so
 * AnimatedVisibility plays the enter transition instead of appearing at once.
 */
package app.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import offer.event.UiEvent
import ui.model.ContentScope
import ui.model.PredicateEvaluator
import ui.model.PseudoState
import ui.model.StyleSet
import ui.model.ViewableItemUtils
import ui.model.ViewportInfo

/**
 * Evaluates a [StyleSet] and conditionally renders animated content.
 *
 * Predicate visibility is recomputed when [componentState] changes.
 */
@Composable
fun EvaluatedComponent(
    uiModel: StyleSet,
    index: Int,
    key: Long,
    componentState: ViewportInfo,
    pseudoState: PseudoState,
    onEventSent: (UiEvent) -> Unit,
    content: (@Composable (ContentScope, Modifier) -> Unit)?,
    modifier: Modifier
) {
    // The remember key is only componentState, so a change to uiModel, index or key alone does not
    // re-run the predicates.
    val shouldAdvanceToNextColumnState =
        remember(componentState) {
            mutableStateOf(
                PredicateEvaluator.evaluatePredicates(
                    uiModel.predicates,
                    key = key,
                    firstIndex = componentState.firstIndex,
                    lastIndex = componentState.lastIndex,
                    viewableCount = ViewableItemUtils.resolveViewableCount(
                        index,
                        componentState.viewableItems
                    ),
                    isDarkMode = uiModel.isDarkModeEnabled,
                    breakpoints = uiModel.breakpoints,
                    customState = componentState.customState,
                    creativeCopy = componentState.creativeCopy
                )
            )
        }
    val shouldAdvanceToNextColumn by shouldAdvanceToNextColumnState

    // Visible from the start only when neither enter nor exit transitions are set.
    val isVisibleState = remember(shouldAdvanceToNextColumn) {
        // Example: predicates are true and an enter fade is set, so this starts false. The first
        // frame hides the children, and the effect below then sets the flag to true.
        mutableStateOf(
            shouldAdvanceToNextColumn &&
                uiModel.enterTransitions == EnterTransition.None &&
                uiModel.exitTransitions == ExitTransition.None
        )
    }
    val isVisible by isVisibleState

    // Runs after composition. It copies the predicate result into the flag, which starts the enter
    // transition when the result is true.
    LaunchedEffect(shouldAdvanceToNextColumn) {
        isVisibleState.value = shouldAdvanceToNextColumnState.value
    }

    // Each child gets its own AnimatedVisibility, and all of them share the same flag, modifier
    // and transitions. As a result, every child appears and disappears together.
    uiModel.children.forEach { component ->
        AnimatedVisibility(
            visible = isVisible,
            modifier = modifier,
            enter = uiModel.enterTransitions,
            exit = uiModel.exitTransitions
        ) {
            AnimatedComponentContent(
                component,
                index,
                key,
                componentState,
                modifier,
                pseudoState,
                content,
                onEventSent
            ).run {
                // invoke is an extension on AnimatedVisibilityScope. run supplies the instance,
                // and the enclosing content lambda supplies the scope receiver.
                invoke()
            }
        }
    }
}
