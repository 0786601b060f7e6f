/*
 * Builds the content lambda for the search screen's Scaffold. For the padding it is given, it
 * draws a full-size column with a fixed-height search-field band on top and a body below that
 * depends on the search state. Idle centres the column and shows ResultsFooter, while HasResults
 * aligns the column to the top and leaves the list items to HomeScreenLazyListBuilder. Edits leave
 * through onQueryChange, suggestion and nearby clicks go to the list builder, and onDismiss goes
 * to the footer.
 */
package app.pelnedor

import com.soldevex.jp.R

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Returns a lambda instead of composing directly, so uiState and the callbacks are captured when
 * this is called and used each time the lambda composes.
 */
fun WeldeLixContent(
    uiState: SearchState,
    context: Context,
    onQueryChange: (String) -> Unit,
    onSuggestionSelected: (String, SearchItem) -> Unit,
    onNearbyClick: () -> Unit,
    onDismiss: () -> Unit
): @Composable (PaddingValues) -> Unit {
    // Scaffold content: search field on top, followed by the results list or the idle footer
    return { paddingValues: PaddingValues ->
        val modifier = Modifier
            .background(SemanticColors.onBackgroundColor, RectangleShape)
            .fillMaxSize()
            .padding(paddingValues)
        // The background comes before padding in the modifier chain, so the colour also covers the
        // Scaffold's inset area while the children stay inside it.
        Column(
            modifier = modifier,
            verticalArrangement = if (uiState is SearchState.Idle)
                Arrangement.Center
            else
                Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding wraps the height, so the band is 56dp plus twice Dimens.contentPadding tall;
            // with 8dp padding, for example, that is 72dp.
            val boxModifier = Modifier
                .background(StatusColors.successColor, RectangleShape)
                .padding(Dimens.contentPadding)
                .fillMaxWidth(1.0f)
                .height(56.dp)
            Box(
                modifier = boxModifier,
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false
            ) {
                val labelText = stringResource(R.string.label_search_destinations_or_places)
                val placeholderText = stringResource(R.string.hint_search_destinations_or_places)
                val enabled = true
                val readOnly = false
                // The field is controlled: its text comes from uiState.query(), so a typed change
                // appears only after onQueryChange leads to a new state.
                SearchTextField(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    onValueChange = { onQueryChange(it) },
                    value = uiState.query(),
                    label = labelText,
                    placeholder = placeholderText,
                    enabled = enabled,
                    readOnly = readOnly,
                    maxLines = 8
                )
            }
            // A state that is neither Idle nor HasResults draws nothing below the search band.
            when (uiState) {
                is SearchState.Idle -> {
                    // Weight 1 with fill lets the footer take all column height left under the
                    // band.
                    ResultsFooter(
                        modifier = Modifier.weight(1.0f, true),
                        onDismiss = onDismiss
                    )
                }
                is SearchState.HasResults -> {
                    val lazyModifier = Modifier
                        .fillMaxSize()
                        .padding(Dimens.contentPadding)
                    val lazyVerticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
                    // The smart-cast HasResults state is passed in, so the builder can read its
                    // results.
                    LazyColumn(
                        modifier = lazyModifier,
                        verticalArrangement = lazyVerticalArrangement,
                        content = HomeScreenLazyListBuilder(
                            uiState = uiState,
                            context = context,
                            onSuggestionSelected = onSuggestionSelected,
                            onNearbyClick = onNearbyClick
                        )
                    )
                }
            }
        }
    }
}
