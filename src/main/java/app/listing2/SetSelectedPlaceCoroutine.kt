/*
 * Sets uiState's edit-favourite dialog data for the place, flagged as a favourite, through an
 * atomic update that leaves other fields unchanged. Unlike the other helpers, it does not suspend.
 */
package app.listing2

import app.reservation.viewmodel.SearchLocationViewModel
import com.soldevex.domain.place.PlaceItem
import kotlinx.coroutines.flow.update

@Suppress("NOTHING_TO_INLINE")
internal inline fun setSelectedPlaceCoroutine(viewModel: SearchLocationViewModel, placeItem: PlaceItem) =
    viewModel.uiState.update {
        it.copy(showEditFavouriteDialog = SearchLocationViewModel.DialogData(placeItem = placeItem, isFavourite = true))
    }
