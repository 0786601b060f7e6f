/*
 * Draws one row of the make-and-model search results as a rounded card with a title and a
 * subtitle. The row takes a highlight colour when its id equals the id of the selection stored in
 * the add-vehicle state. Tapping the row passes its result to the click callback, which decides
 * what happens next.
 */
package app.vehicles.ui

import addvehicle.viewmodel.AddVehicleState
import addvehicle.viewmodel.MakeAndModelSearchResult
import addvehicle.viewmodel.MakeAndModelSearchState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.searchparking.theme.ColorRef
import app.searchparking.theme.Dimens
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.Typography

class ExistenceOperator(
    private val items: List<MakeAndModelSearchResult>,
    private val stateHolder: AddVehicleState,
    private val onItemClick: (MakeAndModelSearchResult) -> Unit
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val result = items[index]
        // The cast requires the make-and-model search to be showing. Any other visibility state
        // throws a ClassCastException.
        val selectedMakeAndModel = (stateHolder.makeAndModelSearchVisibility as MakeAndModelSearchState.ShowSearch).selectedMakeAndModel
        // Rows match by id alone, so a result with id 7 is highlighted even if its title differs
        // from the stored one. With no selection, every row uses the background colour.
        val backgroundColor = if (selectedMakeAndModel != null && selectedMakeAndModel.id == result.id) SemanticColors.onPrimaryColor else SemanticColors.onBackgroundColor
        // The background and the clickable area both come before the padding in the modifier
        // chain. That way the colour and the tap target cover the padded space too.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor, RoundedCornerShape(ColorRef.cornerRadius))
                .clickable { onItemClick(result) }
                .padding(horizontal = Dimens.horizontalSpacing, vertical = Dimens.verticalSpacing),
            verticalArrangement = Arrangement.spacedBy(Dimens.verticalSpacing)
        ) {
            // The title is drawn above the subtitle, with a gap of one vertical spacing unit
            // between them.
            Text(result.title, style = Typography.itemTitle)
            Text(result.subtitle, style = Typography.itemSubtitle)
        }
    }
}
