/*
 * Passes the given place to the view model's removeFavourite and returns whatever that call
 * returns.
 */
package app.listing2

import app.reservation.viewmodel.SearchLocationViewModel
import com.soldevex.domain.place.PlaceItem

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun confirmPlaceCoroutine(viewModel: SearchLocationViewModel, placeItem: PlaceItem) = viewModel.removeFavourite(placeItem)
