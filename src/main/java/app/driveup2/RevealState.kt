/*
 * Holds the settings of a swipe-to-reveal card and builds from them the AnchoredDraggableState
 * that tracks the drag. The anchors are fixed when an instance is constructed, so changing
 * maxRevealDp, directions or density needs a new RevealState. copy() makes one, and it also starts
 * a fresh drag state at initialValue.
 */
package app.driveup2

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

@OptIn(ExperimentalFoundationApi::class)
data class RevealState(
    val maxRevealDp: Dp,
    val directions: Set<RevealDirection>,
    val density: Density,
    val initialValue: RevealValue,
    val positionalThreshold: (totalDistance: Float) -> Float,
    val velocityThreshold: () -> Float,
    val snapAnimationSpec: AnimationSpec<Float>,
    val decayAnimationSpec: DecayAnimationSpec<Float>,
    val confirmValueChange: (RevealValue) -> Boolean,
) {

    /**
     * Data-class equality and hashing ignore this property, so two states with the same settings
     * compare equal whatever their drag positions.
     */
    val anchoredDraggableState: AnchoredDraggableState<RevealValue> = AnchoredDraggableState(
        initialValue = initialValue,
        anchors = DraggableAnchors {
            // The closed position is always an anchor. With maxRevealDp of 80.dp at density 2,
            // StartToEnd adds FullyRevealedEnd at 160f and EndToStart adds FullyRevealedStart at
            // -160f.
            RevealValue.Default at 0f
            if (directions.contains(RevealDirection.StartToEnd)) {
                RevealValue.FullyRevealedEnd at with(density) { maxRevealDp.toPx() }
            }
            if (directions.contains(RevealDirection.EndToStart)) {
                RevealValue.FullyRevealedStart at with(density) { -maxRevealDp.toPx() }
            }
        },
        positionalThreshold = positionalThreshold,
        velocityThreshold = velocityThreshold,
        snapAnimationSpec = snapAnimationSpec,
        decayAnimationSpec = decayAnimationSpec,
        confirmValueChange = confirmValueChange
    )

    /**
     * Swipes the card back to its closed position.
     */
    suspend fun reset() {
        anchoredDraggableState.animateTo(RevealValue.Default)
    }
}
