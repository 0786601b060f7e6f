package app.driveup2

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

data class RevealState(
    val maxRevealDp: Dp,
    val directions: Set<SwipeDirection>,
    val density: Density,
    val initialValue: Conversation,
    val positionalThreshold: (totalDistance: Float) -> Float,
    val velocityThreshold: (() -> Float)?,
    val snapAnimationSpec: AnimationSpec<Float>,
    val decayAnimationSpec: DecayAnimationSpec<Float>,
    val confirmValueChange: (Conversation) -> Boolean,
) {

    /**
     * Anchors are computed once, when this instance is created, from density and maxRevealDp;
     * changing either needs a new RevealState.
     */
    val anchoredDraggableState: AnchoredDraggableState<Conversation> = AnchoredDraggableState(
        initialValue = initialValue,
        anchors = DraggableAnchors {
            // Default is always an anchor. With an empty directions set it is the only one, so the
            // card cannot settle anywhere else.
            Conversation.Default at 0f
            if (directions.contains(SwipeDirection.StartToEnd)) {
                // StartToEnd settles at a positive offset; EndToStart settles at the negative of
                // the same distance.
                Conversation.FullyRevealedEnd at with(density) { maxRevealDp.toPx() }
            }
            if (directions.contains(SwipeDirection.EndToStart)) {
                Conversation.FullyRevealedStart at with(density) { -maxRevealDp.toPx() }
            }
        },
        positionalThreshold = positionalThreshold,
        velocityThreshold = velocityThreshold,
        snapAnimationSpec = snapAnimationSpec,
        decayAnimationSpec = decayAnimationSpec,
        confirmValueChange = confirmValueChange
    )
}
