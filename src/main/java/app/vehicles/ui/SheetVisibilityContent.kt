/*
 * Draws one animated text field in a lazy list item. The field shows the make-and-model search
 * query and passes each edit to onNumberPlatUpdated. It also reports the field's focus to a shared
 * flag and tags the field for tests.
 */
package app.vehicles.ui

import com.soldevex.jp.R

import addvehicle.viewmodel.AddVehicleState
import addvehicle.viewmodel.MakeAndModelSearchState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.bookings.ui.PhoneTextField

@Composable
internal fun LazyItemScope.SheetVisibilityContent(
    uiState: AddVehicleState,
    onNumberPlatUpdated: (String) -> Unit,
    isAnyDocumentFocused: MutableState<Boolean>
) {
    val countryStateSearchState = uiState.makeAndModelSearchVisibility
    // Outside ShowSearch, or with a null query, the field shows empty text.
    val searchQuery = when (countryStateSearchState) {
        is MakeAndModelSearchState.ShowSearch -> countryStateSearchState.searchQuery ?: ""
        else -> ""
    }
    val isNumberPlateEnablePollingDisabledTag = stringResource(R.string.numberplate_enable_polling_disabled_tag)
    // Each focus change overwrites the shared flag, so the flag holds only this field's latest
    // focus. The test tag is read above because stringResource is composable and cannot run inside
    // the semantics block.
    PhoneTextField(
        modifier = Modifier
            .fillMaxWidth()
            .animateItem()
            .onFocusChanged { isAnyDocumentFocused.value = it.isFocused }
            .semantics(mergeDescendants = false) { testTag = isNumberPlateEnablePollingDisabledTag },
        onValueChange = onNumberPlatUpdated,
        value = searchQuery,
        label = stringResource(R.string.add_vehicles_make_model_label_text)
    )
}
