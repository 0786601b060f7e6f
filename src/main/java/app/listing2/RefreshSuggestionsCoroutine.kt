/*
 * Delegates to the view model's loadCurrentLocation and returns its result unchanged.
 */
package app.listing2

import app.reservation.viewmodel.SearchLocationViewModel

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun refreshSuggestionsCoroutine(viewModel: SearchLocationViewModel) = viewModel.loadCurrentLocation()
