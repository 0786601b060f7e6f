package app.duration.ui

import app.account.Vehicle2
import duration.viewmodel.DurationSelectViewModel

/**
 * starParkingCard is a DurationSelectViewModel; the Vehicle2 is passed on unchanged.
 */
private suspend fun SelectDurationLambda(starParkingCard: DurationSelectViewModel, it: Vehicle2) {
    starParkingCard.selectDuration(it)
}
