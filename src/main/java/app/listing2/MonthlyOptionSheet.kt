/*
 * Shows a modal bottom sheet where the user picks a monthly option and then applies it. The
 * isMonthly flag controls visibility: an effect animates the sheet open or closed whenever the
 * flag changes. The sheet stays composed while the flag is true or the sheet state is still
 * visible, so the hide animation can finish before it leaves. The inner content keeps the
 * highlighted option in local state and passes it to onOptionSelected only when the apply button
 * is pressed.
 */
package app.listing2

import com.soldevex.jp.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.shape.RoundedCornerShape
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOptionsSelector
import app.compose.button.OutlinedTextButton
import app.searchparking.theme.ButtonColors
import app.searchparking.theme.Dimens
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

// Bottom sheet for picking a monthly option; stays composed until the hide animation ends.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MonthlyOptionDialog(
    modifier: Modifier = Modifier,
    isMonthly: Boolean,
    onDismiss: () -> Unit,
    defaultMonthlyOption: MonthlyOption,
    onOptionSelected: (MonthlyOption) -> Unit
) {
    // With partial expansion skipped, show() opens the sheet straight to full height instead of
    // stopping at a half-expanded state.
    val sheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on isMonthly, so each change restarts the effect and cancels a show or hide animation
    // that is still running.
    LaunchedEffect(isMonthly) {
        if (isMonthly) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // For example, when isMonthly turns false, hide() is still animating and isVisible stays true,
    // so the sheet stays composed until the animation ends.
    if (isMonthly || sheetState.isVisible) {
        // Zero content insets mean the sheet adds no window-inset padding around its content, and
        // a dismiss by scrim or drag goes to onDismiss rather than onOptionSelected.
        ModalBottomSheet(
            modifier = modifier,
            containerColor = SemanticColors.onBackgroundColor,
            scrimColor = ButtonColors.secondaryButtonColor.copy(alpha = .4f),
            shape = RoundedCornerShape(topStart = Dimens.spacing, topEnd = Dimens.spacing),
            sheetState = sheetState,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            contentWindowInsets = { WindowInsets(0) },
            onDismissRequest = onDismiss
        ) {
            // defaultMonthlyOption only seeds the content's selection when the content enters
            // composition.
            MonthlyOptionContent(defaultMonthlyOption, onOptionSelected)
        }
    }
}

@Composable
private fun MonthlyOptionContent(
    initialOption: MonthlyOption,
    onOptionSelected: (MonthlyOption) -> Unit,
) {
    // remember has no key, so a new initialOption does not reset the selection while the sheet
    // stays composed; it only applies after the sheet leaves composition and opens again.
    var selected by remember { mutableStateOf(initialOption) }
    var isExternalChange by remember { mutableStateOf(true) }
    Column(
        Modifier.fillMaxWidth()
            .padding(horizontal = Dimens.spacing)
            .padding(vertical = Dimens.spacing),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.monthly_more_options_title),
            color = ThemeColors.primaryBrandColor,
            modifier = Modifier.padding(top = Dimens.spacing, bottom = Dimens.spacing),
            textAlign = TextAlign.Left,
            style = Typography.HeadlineStyles.headlineLargeEmphasisStyle
        )
        // Picking an option only updates local state; nothing goes to the caller until apply is
        // pressed.
        MonthlyOptionsSelector(
            options = listOf(MonthlyOption.Everyday(), MonthlyOption.Weekdays(), MonthlyOption.SelectedDays()),
            option = selected,
            onOptionSelected = {
                selected = it
                isExternalChange = false
            }
        )
        // Apply reports the current local selection but does not close the sheet itself.
        OutlinedTextButton(
            modifier = Modifier.fillMaxWidth()
                .padding(top = Dimens.spacing),
            isEnabled = true,
            text = stringResource(R.string.action_apply),
            onClick = { onOptionSelected(selected) }
        )
    }
}
