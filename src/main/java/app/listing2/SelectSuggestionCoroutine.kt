/*
 * Passes the chosen search item to the view model's addFavourite and returns that call's result.
 */
package app.listing2

import app.reservation.viewmodel.SearchLocationViewModel
import app.reservation.viewmodel.SearchLocationViewModel.SearchItem

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun selectSuggestionCoroutine(viewModel: SearchLocationViewModel, item: SearchItem) = viewModel.addFavourite(item)
