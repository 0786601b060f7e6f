/*
 * Renders the payment plan list as a Compose function taking a Composer and a changed-flags mask.
 * When the mask marks the input unchanged and skipping is allowed, it skips the group. Otherwise
 * it picks the savings label, remembers a plan-selection callback and passes both, with the plans
 * and the selected interval, to PaymentPlanList.
 */
package com.soldevex.feature.checkout.ui.activity

import androidx.compose.runtime.Composer
import plansui.PaymentPlanList

class SavingsMaxContent(
    private val savingsList: MonthlyPaymentPlanActivity.Input,
    private val activity: MonthlyPaymentPlanActivity
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Formatted savings of the plan that saves the most; the first one wins on a tie
            val savingsMax = savingsList.plans.maxBy { it.savings.pennies }.savings.formatted
            composer.startReplaceGroup(5004770)
            val activityChanged = composer.changed(activity)
            var onPlanSelected = composer.rememberedValue()
            // The callback is rebuilt only on first composition or when the activity instance
            // changes, so later recompositions give PaymentPlanList the same lambda.
            if (activityChanged || onPlanSelected === Composer.Empty) {
                onPlanSelected = { interval: Int -> activity.selectPaymentPlan(interval) }
                composer.updateRememberedValue(onPlanSelected)
            }
            composer.endReplaceGroup()
            PaymentPlanList(
                savingsMax,
                savingsList.plans,
                savingsList.selectedPaymentPlanMonthlyInterval,
                onPlanSelected as Function1<Int, Unit>,
                composer,
                0
            )
        }
    }
}
