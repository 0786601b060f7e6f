/*
 * Shows the selected monthly payment plan as a price breakdown and sends the details tap back to
 * the activity. With no selected plan, the breakdown gets blank texts and zero months.
 */
package com.soldevex.feature.checkout.ui.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.checkout3.AbstractCheckoutViewModel
import app.ui2.PriceBreakdown

class PreBookCheckoutContent(
    private val state: AbstractCheckoutViewModel.MonthlyPaymentPlanState,
    private val activity: PreBookCheckoutActivity,
) {
    @Composable
    operator fun invoke() {
        val selectedPlan = state.selectedPlan
        // The details callback is remembered keyed on activity and state, so recomposition keeps
        // the same lambda until either one changes.
        PriceBreakdown(
            modifier = androidx.compose.ui.Modifier,
            pricePerMonth = selectedPlan?.pricePerMonth?.formatted ?: "",
            total = selectedPlan?.totalPrice?.formatted ?: "",
            months = selectedPlan?.months ?: 0,
            savings = selectedPlan?.savings?.formatted ?: "",
            onDetailsClick = remember(activity, state) { { activity.onShowFullCostBreakdown(state) } },
        )
    }
}
