/*
 * Connects the shared checkout composable to the activity. The Scaffold padding becomes its
 * modifier, and each callback forwards to the activity: confirm ends with a result, dismiss
 * finishes without setting one, and field edits update the stored values.
 */
package com.soldevex.checkout.ui.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import screen.CheckoutActivityContent

@Composable
internal fun CheckoutScreenContent(activity: CheckoutActivity, paddingValues: PaddingValues) {
    CheckoutActivityContent(
        Modifier.padding(paddingValues),
        { action -> activity.onCheckoutAction(action) },
        { activity.finish() },
        { unit -> activity.onUnitChange(unit) },
        { bay -> activity.onBayChange(bay) },
        { number -> activity.onNumberAction(number) },
    )
}
