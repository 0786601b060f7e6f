package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleState
import addvehicle.viewmodel.MakeAndModelSearchVisibility
import addvehicle.viewmodel.ManualEntryState
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.bookings.ui.InputTextField
import app.bookings.ui.PhoneTextField
import app.searchparking.theme.AppColors
import app.searchparking.theme.Dimens

/**
 * Content of the sticky header of the add vehicle list.
 * It contains the number plate text field, the animated make and model search results and,
 * when manual entry is shown, a second text field.
 *
 * @param focusRequester the focus requester attached to the number plate text field
 * @param model the state of the AddVehicleState
 * @param onTextChange the callback function to handle text changes in the number plate text field
 * @param onAction the callback function to handle text changes in the manual entry text field
 * @param onSelect the callback function passed to the search results
 * @param expanded the state passed to the search results
 * @param focused the state updated when the focus of the manual entry text field changes
 */
@Composable
fun LazyItemScope.StickyHeaderContent(
    focusRequester: FocusRequester,
    model: AddVehicleState,
    onTextChange: (String) -> Unit,
    onAction: (String) -> Unit,
    onSelect: (String) -> Unit,
    expanded: MutableState<Boolean>,
    focused: MutableState<Boolean>,
) {
    Column(modifier = Modifier.background(AppColors.headerBackground, RectangleShape)) {
        // Strings for semantics are resolved here because stringResource needs the composable
        // scope and the semantics block does not provide one.
        val numberPlateDescription = stringResource(2132082811)
        val numberPlateModifier =
            Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .semantics { contentDescription = numberPlateDescription }
        val numberPlateLabel = stringResource(2132085561)
        val placeholderText = stringResource(2132085561)
        PhoneTextField(
            modifier = numberPlateModifier,
            onTextChange = { onTextChange(it) },
            textState = model.numberPlateInput,
            label = numberPlateLabel,
            placeHolder = placeholderText,
            singleLine = true,
        )
        Spacer(Modifier.height(Dimens.contentSpacing))
        // Results appear only for ShowResults; any other visibility value animates them out.
        AnimatedVisibility(
            visible = model.makeAndModelSearchVisibility is MakeAndModelSearchVisibility.ShowResults,
        ) {
            // The LazyItemScope receiver is named explicitly because inside AnimatedVisibility
            // `this` is the AnimatedVisibilityScope.
            SearchResultsContent(model, this@StickyHeaderContent, onSelect, expanded)
        }
        // Copied to a local so the is-check smart-casts it and `text` is read from the same
        // instance that was checked.
        val manualEntry = model.manualEntry
        if (manualEntry is ManualEntryState.Shown) {
            val manualEntryDescription = stringResource(2132082802)
            val manualEntryModifier =
                Modifier
                    .fillMaxWidth()
                    .onFocusChanged { focused.value = it.isFocused }
                    .semantics { contentDescription = manualEntryDescription }
            val manualEntryLabel = stringResource(2132083538)
            InputTextField(
                manualEntryModifier,
                onAction,
                manualEntry.text,
                manualEntryLabel,
            )
        }
    }
}
