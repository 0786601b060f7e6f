/*
 * Renders a search field inside a colored bar with only its bottom corners rounded. The bar holds
 * an optional menu button, a single-line text field with a hint, and a clear button that appears
 * once there is text. The text lives in one remembered TextFieldValue state: the field edits it,
 * the placeholder reads it and the clear button resets it. Changes reach onTextChanged either on
 * every keystroke or, by default, only after typing pauses for debounceMs.
 */
package app.driveup2

import com.soldevex.jp.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import app.checkout.ui.Colors
import app.checkout.ui.Typography
import app.ui.shadow.innerShadow
import app.ui.shadow.outerShadow

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchBar(
    initialText: String = "",
    hintText: String,
    backgroundColor: Color = Colors.brandPrimary,
    textColor: Color = Colors.Overlay.scrimLight,
    hintColor: Color = Colors.Overlay.scrimDark,
    menuIcon: Painter = painterResource(id = R.drawable.rounded_menu_24),
    debounceEnabled: Boolean = true,
    debounceMs: Long = 300L,
    enableInnerBlur: Boolean = false,
    enableOuterBlur: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Unspecified,
    onMenuClick: (() -> Unit)? = null,
    onClear: (() -> Unit)?,
    onTextChanged: (String) -> Unit
) {
    // Remembered without keys, so initialText seeds the field only on first composition and later
    // changes to that argument are ignored. The same state object goes to the placeholder and the
    // debounce helper, so both read the latest value.
    var text = remember { mutableStateOf(TextFieldValue(initialText)) }
    // May be null, and the Done action then leaves the keyboard as it is.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val horizontalPaddingDp = dimensionResource(R.dimen.spacing_large)
    val cornerRadiusDp = dimensionResource(R.dimen.corner_radius_md)
    // Heights of the outer container and of the inner content row
    val containerHeightDp = 72.dp
    val contentHeightDp = 56.dp

    // Keyed on Unit, so it runs once when the bar enters composition, after the text field below
    // has attached focusRequester, and puts focus into that field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Debounce text changes into outward callback
    if (debounceEnabled) {
        // Keyed on the whole TextFieldValue, so each edit, and also each cursor or selection
        // change, cancels the pending coroutine and restarts the wait. With 300 ms, typing a at 0
        // ms and ab at 100 ms cancels the first wait and reports ab once at 400 ms. It also fires
        // debounceMs after first composition with initialText. With debouncing off, the field's
        // change handler calls onTextChanged directly instead.
        LaunchedEffect(text.value) {
            SearchBarDebounceLambda(debounceMs, onTextChanged, text)
        }
    }

    // The outer shadow is added only when enableOuterBlur is set, and it comes before the clip and
    // background in the Box chain below.
    val outerModifier = Modifier.fillMaxWidth().height(containerHeightDp).let { mod ->
        if (enableOuterBlur) mod.outerShadow(
            cornerRadius = 0.dp,
            shape = RoundedCornerShape(bottomEnd = cornerRadiusDp, bottomStart = cornerRadiusDp),
            shadowColor = Color.Black.copy(alpha = 0.1f),
            blurRadius = 4.dp,
            offsetY = 0.dp,
            offsetX = 4.dp
        ) else mod
    }

    // Only the bottom corners are rounded, so the top edge of the bar stays square.
    Box(
        modifier = outerModifier
            .clip(RoundedCornerShape(bottomEnd = cornerRadiusDp, bottomStart = cornerRadiusDp))
            .background(backgroundColor)
    ) {
        // Padding comes before clip and background, so the rounded surface-colored strip is inset
        // by the horizontal spacing on both sides. The Box aligns it top-start, so the 56 dp row
        // leaves 16 dp of bar color below it.
        val innerModifier = Modifier.fillMaxWidth().height(contentHeightDp)
            .padding(start = horizontalPaddingDp, end = horizontalPaddingDp)
            .clip(RoundedCornerShape(cornerRadiusDp))
            .background(Colors.Surface1.surface)
            .let { mod ->
                if (enableInnerBlur) mod.innerShadow(
                    cornerRadius = 0.dp,
                    shape = RoundedCornerShape(cornerRadiusDp),
                    shadowColor = Color.Black.copy(alpha = 0.40f),
                    blurRadius = 0.dp,
                    offsetY = 0.dp,
                    offsetX = 4.dp
                ) else mod
            }

        Row(
            modifier = innerModifier
        ) {
            // Disabled when onMenuClick is null, so the button is still shown but ignores taps.
            IconButton(
                onClick = { onMenuClick?.invoke() },
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .align(Alignment.CenterVertically)
                    .padding(start = dimensionResource(R.dimen.spacing_small)),
                enabled = onMenuClick != null
            ) {
                SearchBarTrailingIcon(menuIcon)
            }

            // Use BasicTextField with decorationBox to add the placeholder
            BasicTextField(
                value = text.value,
                onValueChange = { newVal: TextFieldValue ->
                    text.value = newVal
                    if (!debounceEnabled) onTextChanged(newVal.text)
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .semantics { testTagsAsResourceId = true },
                textStyle = Typography.headlineLargeBold.copy(color = textColor),
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = keyboardType, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                singleLine = true,
                decorationBox = { innerTextField ->
                    SearchBarPlaceholder(text, hintText, hintColor, innerTextField)
                }
            )

            // The clear button exists only while there is text. Resetting the state is not a user
            // edit, so the field's change handler does not run. Without debouncing, only onClear
            // is called. With debouncing, the reset also restarts the effect, and onTextChanged
            // receives an empty string after debounceMs.
            if (text.value.text.isNotEmpty()) {
                IconButton(
                    onClick = {
                        text.value = TextFieldValue("")
                        onClear?.invoke()
                    },
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = dimensionResource(R.dimen.spacing_small)),
                    content = DriveUpIconComposables.iconContent
                )
            }
        }
    }
}
