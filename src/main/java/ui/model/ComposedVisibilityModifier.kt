/*
 * Adds a visibility check to a Compose modifier. Each global positioning pass runs a
 * VisibilityChangeLambda, which gets the host Android view and a boolean holder that keeps the
 * last reported state.
 */
package ui.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import kotlin.jvm.internal.Ref

/**
 * Reports through [onVisibilityChanged] whether at least half of the modified
 * composable is visible in the window.
 */

class ComposedVisibilityModifier(
    private val onVisibilityChanged: EventCallback,
    private val visibilityId: Int
) : ResultCallback {

    @Composable
    override operator fun invoke(modifier: Modifier): Modifier {
        // The Android View is read from the composition so the callback can query the window's
        // visible display frame.
        val view = LocalView.current
        // Starts false, so nothing is reported until the element first reaches half visibility;
        // every call to invoke makes a new holder.
        val visibleState = Ref.BooleanRef()
        return modifier.onGloballyPositioned(
            VisibilityChangeLambda(
                view = view,
                visibleState = visibleState,
                onVisibilityChanged = onVisibilityChanged,
                visibilityId = visibilityId
            )
        )
    }
}
