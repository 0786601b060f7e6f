/*
 * Supplies the body of a padded content slot: a collapsible header above a ContextMenu that fills
 * the remaining height. All the mutable state comes from the caller and is read while composing,
 * so changing it recomposes this body. The header writes its measured height into sheetOffset, and
 * offsetPx is read to shift and fade the header and to shrink its container. Scroll events from
 * the content pass through scrollConnection. Menu actions either go to the view model or set
 * mapVisible or searchVisible to true.
 */
package app.listing2

import com.soldevex.jp.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.searchparking.data.model.SearchTimes
import app.header.Header
import app.searchparking.theme.Dimens
import app.listings.viewmodel.ListingsScreenViewModel

/**
 * Implementing the composable function type lets an instance be passed wherever a content lambda
 * taking PaddingValues is expected.
 */
class SearchResultsContent2(
    val scrollConnection: OffsetScrollConnection,
    val density: Density,
    val sheetOffset: MutableState<Float>,
    val enabled: Boolean,
    val onClose: () -> Unit,
    val listingState: MutableState<ListingsScreenViewModel.ListingUiState>,
    val onSearch: (PlaceItem, SearchTimes) -> Unit,
    val viewModel: ListingsScreenViewModel,
    val offsetPx: MutableState<Float>,
    val resultCount: MutableState<Int>,
    val mapVisible: MutableState<Boolean>,
    val searchVisible: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Attaching nestedScroll on the column routes scrolls from descendants, such as the menu's
        // list, through scrollConnection before and after they consume them.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(Color.White, RectangleShape)
                .nestedScroll(scrollConnection),
        ) {
            // Visible header height shrinks as the list scrolls the header away
            val clampedOffset = maxOf(0f, sheetOffset.value + offsetPx.value)
            // With sheetOffset 300 and offsetPx -120 the visible part is 180px, which is 90dp at
            // density 2, and it never drops below zero.
            val headerHeight = density.run { clampedOffset.toDp() }
            // Before the header has been measured, sheetOffset is 0, so the box wraps its content.
            // After that the box takes the shrinking height, and clipToBounds hides whatever has
            // been pushed outside it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (sheetOffset.value > 0f) Modifier.height(headerHeight) else Modifier.wrapContentHeight())
                    .clipToBounds(),
            ) {
                // Unbounded wrapContentHeight lets the header measure at its natural height even
                // inside a shorter box, so onSizeChanged records its full height.
                Header(
                    modifier = Modifier
                        .wrapContentHeight(align = Alignment.Top, unbounded = true)
                        .padding(horizontal = Dimens.horizontalPadding)
                        .graphicsLayer {
                            // Moves the header up by the negative offset at draw time, without a
                            // new layout pass.
                            translationY = offsetPx.value
                            // The header fades as it collapses: with sheetOffset 300 and offsetPx
                            // -150 alpha is 0.5, and at -300 it is 0. The positive check avoids
                            // dividing by zero before measurement.
                            alpha = if (sheetOffset.value > 0f) 1f + offsetPx.value / sheetOffset.value else 1f
                        }
                        .onSizeChanged { sheetOffset.value = it.height.toFloat() },
                    title = stringResource(R.string.title_sell_your_space),
                    subtitle = stringResource(R.string.subtitle_listing_walkthrough),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // This snapshot drives the current frame, but the onSearch lambda below reads
            // listingState again at tap time so it uses the latest place and times.
            val state = listingState.value
            // weight(1f) gives the menu all the height left below the header.
            ContextMenu(
                modifier = Modifier.weight(1f),
                visible = resultCount.value,
                enabled = enabled,
                state = state,
                titleRes = R.string.listings_sheet_title,
                onClose = onClose,
                onSearch = {
                    val current = listingState.value
                    onSearch(current.place, current.searchTimes)
                },
                onMapToggle = { mapVisible.value = true },
                onSearchToggle = { searchVisible.value = true },
                onSortSelected = { sort, ascending -> viewModel.onSortSelected(sort, ascending) },
                onFilterSelected = { filter -> viewModel.onFilterSelected(filter) },
                onListingSelected = { listing -> viewModel.onListingSelected(listing) },
            )
        }
    }
}
