/*
 * Draws one country row of a lazily built list that the user picks from. The country at the given
 * index is shown as selected when it matches the selection held in the add-vehicle state. Tapping
 * the row hides the keyboard, reports the country through the selection callback and then clears
 * focus.
 */
package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleState
import addvehicle.viewmodel.SearchState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import app.composables.ListItemComponents

class Conversation(
    private val items: List<String>,
    private val stateHolder: AddVehicleState,
    private val total: Int,
    private val handle: SoftwareKeyboardController?,
    private val onSelect: (String) -> Unit,
    private val controller: FocusManager
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val country = items[index]
        // The cast requires the country search to be showing. Any other visibility state throws a
        // ClassCastException.
        val selectedCountryState = (stateHolder.countryStateVisibility as SearchState.ShowSearch).selectedCountryState
        // The match ignores case, so a stored "france" still marks the "France" row as selected.
        val isSameCountry = (selectedCountryState ?: "").equals(country, ignoreCase = true)
        // The position is 1-based, so index 0 in a list of 12 is announced as 1 of 12.
        val description = stringResource(2132082817, index + 1, total)
        // The selected flag and the spoken position are set on this row's own semantics node.
        // Child nodes are not merged into it.
        val modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = false) {
            selected = isSameCountry
            contentDescription = description
        }
        ListItemComponents.PrimaryTextItem(modifier, isSameCountry, country) {
            // The keyboard is hidden before the callback runs. Focus is cleared with force set to
            // true only after the selection has been handed over.
            handle?.hide()
            onSelect(country)
            controller.clearFocus(true)
        }
    }
}
