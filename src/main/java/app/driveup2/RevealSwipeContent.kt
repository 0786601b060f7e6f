/*
 * Wraps swipe-reveal foreground content in a clipped Box whose click handling depends on which of
 * the content click callback and the close-on-click flag are set. A press detector stores the
 * latest press position, converted to Dp, in the shared pressOffset state. Every long click
 * handler performs long-press haptics and then passes that stored offset to onContentLongClick.
 * When both a click callback and closing are enabled, the reveal state's current anchor decides
 * whether a tap closes the reveal or runs the callback.
 */
package app.driveup2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.DpOffset

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RevealSwipeContent(
    contentShape: Shape,
    onContentClick: (() -> Unit)?,
    closeOnContentClick: Boolean,
    onContentLongClick: (DpOffset) -> Unit,
    hapticFeedback: HapticFeedback,
    closeOnContentClickHandler: () -> Unit,
    state: RevealState,
    shape: CornerBasedShape,
    pressOffset: MutableState<DpOffset>,
    content: @Composable (Shape) -> Unit,
) {
    // Callback only: taps run onContentClick with a ripple, and the reveal state is never
    // consulted.
    val clickModifier = if (onContentClick != null && !closeOnContentClick) {
        Modifier.combinedClickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onLongClick = {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onContentLongClick(pressOffset.value)
            },
            onClick = onContentClick
        )
    } else if (onContentClick == null && closeOnContentClick) {
        // Close only: taps call the close handler and no indication is drawn at all.
        Modifier.combinedClickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onLongClick = {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onContentLongClick(pressOffset.value)
            },
            onClick = closeOnContentClickHandler
        )
    } else if (onContentClick != null && closeOnContentClick) {
        // Show the click indication only while the content is not revealed
        val indication = if (state.anchoredDraggableState.currentValue != RevealValue.Default) null else LocalIndication.current
        Modifier.combinedClickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = indication,
            onLongClick = {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onContentLongClick(pressOffset.value)
            },
            onClick = {
                if (state.anchoredDraggableState.currentValue != RevealValue.Default) {
                    // Any value other than Default counts as revealed, so the tap closes instead
                    // of clicking; a tap while at Default runs onContentClick.
                    closeOnContentClickHandler()
                } else {
                    onContentClick()
                }
            }
        )
    } else {
        // With neither a callback nor closing enabled, no click handling is attached, so
        // onContentLongClick is never called.
        Modifier
    }

    // Clipping comes before the click modifier so its indication is drawn inside the shape; the
    // constant pointerInput key keeps the press detector from restarting on recomposition.
    Box(
        modifier = Modifier
            .clip(shape)
            .then(clickModifier)
            .pointerInput(true) {
                // Remember where the content was pressed for the long click callback
                detectTapGestures(onPress = { offset ->
                    pressOffset.value = DpOffset(offset.x.toDp(), offset.y.toDp())
                })
            }
    ) {
        // The content receives contentShape, not the shape used for clipping.
        content(contentShape)
    }
}
