/*
 * Function object that reruns calculateAvailability(false) on the given view model.
 */
package com.soldevex.feature.checkout.viewmodel

internal class AvailabilityRecheck(private val receiver: ExtendCheckoutViewModel) : () -> Unit {
    override fun invoke() {
        receiver.calculateAvailability(false)
    }
}
