package app.duration.ui

import app.account.BaseVehicle
import duration.viewmodel.DurationSelectViewModel

/**
 * starParkingCard is a DurationSelectViewModel; the BaseVehicle is passed on unchanged.
 */
private suspend fun SelectDurationLambda(starParkingCard: DurationSelectViewModel, it: BaseVehicle) {
    starParkingCard.selectDuration(it)
}
