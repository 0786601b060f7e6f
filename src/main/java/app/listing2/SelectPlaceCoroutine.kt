/*
 * Forwards the name and the place to the view model's renameFavourite and returns its result.
 */
package app.listing2

import app.reservation.viewmodel.SearchLocationViewModel
import com.soldevex.domain.place.PlaceItem

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun selectPlaceCoroutine(viewModel: SearchLocationViewModel, name: String, placeItem: PlaceItem) =
    viewModel.renameFavourite(name, placeItem)
