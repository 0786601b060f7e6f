package app.activityresult

import app.account.BaseVehicle
import app.checkout3.CheckoutView

/** The vehicle screen returned [vehicle] (a looked-up plate or a saved vehicle): it becomes the checkout's vehicle. */
fun CheckoutView.onVehicleSelected(vehicle: BaseVehicle?) = selectVehicle(vehicle)
