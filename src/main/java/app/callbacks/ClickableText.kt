/*
 * Renders an annotated string and reports the character offset that a tap lands on. BasicText
 * hands each new layout to onTextLayout, which keeps it in remembered state. The tap detector
 * reads that state and maps the tap position through it to an offset before calling onClick.
 */
package app.callbacks

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun ClickableText(
    text: AnnotatedString,
    modifier: Modifier,
    style: TextStyle,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit
) {
    // Stays null until the first layout pass, so a tap that arrives earlier is dropped and onClick
    // is not called.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keyed on onClick, so the gesture block restarts and captures the new callback whenever a
    // different lambda is passed.
    val pointerInputModifier =
        modifier.pointerInput(onClick) {
            detectTapGestures(
                onTap = { pos ->
                    layoutResult.value?.let { layoutResult ->
                        onClick(layoutResult.getOffsetForPosition(pos))
                    }
                }
            )
        }
    // The new layout is stored before the caller's onTextLayout runs, so later taps resolve
    // against the latest line breaks.
    BasicText(
        text = text,
        modifier = pointerInputModifier,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        minLines = 1,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
    )
}
