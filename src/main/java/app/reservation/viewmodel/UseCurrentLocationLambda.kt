/*
 * Fetches the current place through the view model's location manager and returns o() applied to
 * it.
 */
package app.reservation.viewmodel

import dn.o

class UseCurrentLocationLambda(
    private val viewModel: SearchLocationViewModel
) {
    suspend operator fun invoke() = viewModel.locationManager.getCurrentPlace().o()
}
