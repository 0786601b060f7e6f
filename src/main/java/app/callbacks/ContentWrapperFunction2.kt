/*
 * Adapts a three-argument composable wrapper into a two-argument composable. When invoked, it
 * wraps a text field body built from all the captured state in a remembered composable lambda and
 * hands that lambda to content. The captured values are forwarded to FieldContent by position, in
 * constructor order. Adding or reordering a constructor parameter therefore needs the same change
 * in that call.
 */
package app.callbacks

import androidx.compose.ui.Modifier
import composelambdas.ComposableLambdas
import androidx.compose.runtime.Composer
import fieldstate.FieldStyle
import kotlin.jvm.functions.Function3
import scrolling.ScrollerState
import textinput.OffsetTranslator
import androidx.compose.ui.text.input.TextFieldValue
import textinput.TextRange
import textlayout.TextAppearance
import textlayout.TextLayoutResultHolder
import units.ScreenDensity

/** Passes the text field body as a remembered lambda to the wrapping [content]. */
class ContentWrapperFunction2(
    val content: Function3<(Composer, Int) -> Unit, Composer, Int, Unit>,
    val viewState: ScreenStateHolder,
    val transformer: TextAppearance,
    val focusedIndex: Int,
    val lineCount: Int,
    val layoutState: InputLayoutState,
    val fieldState: TextFieldValue,
    val layoutState2: TextRange,
    val modifier: Modifier,
    val leadingModifier: Modifier,
    val trailingModifier: Modifier,
    val labelModifier: Modifier,
    val scrollState: ScrollerState,
    val textStyle: FieldStyle,
    val enabledFlag: Boolean,
    val readOnlyFlag: Boolean,
    val onValueChange: (TextLayoutResultHolder) -> Unit,
    val visualTransformation: OffsetTranslator,
    val interactionSource: ScreenDensity,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The body is skipped only when the low two bits of p2 equal 2 and the composer is also
        // skipping. For example, p2 = 6 has low bits 2, so a skipping composer skips. p2 = 7 has
        // low bits 3, so the body always runs.
        if (((p2 and 3) != 2 || !p1.skipping)) {
            val body = ComposableLambdas.rememberLambda(
                -44346382,
                FieldContent(
                    viewState,
                    transformer,
                    focusedIndex,
                    lineCount,
                    layoutState,
                    fieldState,
                    layoutState2,
                    modifier,
                    leadingModifier,
                    trailingModifier,
                    labelModifier,
                    scrollState,
                    textStyle,
                    enabledFlag,
                    readOnlyFlag,
                    onValueChange,
                    visualTransformation,
                    interactionSource,
                ),
                p1,
            )
            // The last argument is the fixed value 6 and is not derived from p2.
            content.invoke(body, p1, 6)
        } else {
            // Skipping leaves the previously composed content in place, and content is not invoked
            // on this pass.
            p1.skipToGroupEnd()
        }
    }
}
