/*
 * Shows an event's name, its start and end times and its parking window on a ParkingInfoCard, each
 * time pair joined with " - ".
 */
package com.soldevex.feature.checkout.ui.activity

import androidx.compose.runtime.Composable
import app.compose.lambda.ParkingInfoCard
import parking.search.model.formatToCheckoutFormat
import app.checkout5.PreBookCheckoutFormModel

@Composable
fun EventHeaderContent(formModel: PreBookCheckoutFormModel) {
    // The double-bang means this must only be called for a form model that has an event, or it
    // throws.
    val event = formModel.event!!
    ParkingInfoCard(
        event.name,
        event.startTimestampLocal.formatToCheckoutFormat() + " - " + event.endTimestampLocal.formatToCheckoutFormat(),
        event.parkingFromLocal.formatToCheckoutFormat() + " - " + event.parkingToLocal.formatToCheckoutFormat()
    )
}
