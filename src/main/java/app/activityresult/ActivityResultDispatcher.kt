/*
 * Routes one activity result to one of four handlers chosen by kind, casting target and result to
 * the types that handler expects. Kind 0 applies a month count picked on the pre-book checkout
 * screen. It updates plan state, logs an analytics event, copies the checkout request, sets
 * processing and rewrites the header text. Kind 1 passes a financial connections sheet result and
 * its callback on, kind 2 opens a booking request for a non-null checkout contract result, and any
 * other kind launches the card scanner when the Boolean result is true. Every branch casts without
 * checking, so a kind paired with the wrong target or result throws ClassCastException.
 */
package app.activityresult

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import checkout.model2.CheckoutContractResult
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.home.HomeFragment
import com.soldevex.feature.usermanagement.ui.CardScannerActivity
import com.soldevex.feature.usermanagement.ui.fragment.addpayment.AddCardPaymentFragment
import com.stripe.android.financialconnections.FinancialConnectionsSheetResult
import com.stripe.android.financialconnections.FinancialConnectionsSheetResultCallback
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetForDataLauncher
import app.analytics4.CurrentSessionEvents
import app.checkout3.AbstractCheckoutViewModel
import app.checkout3.CheckoutViewModelVariantA

// kind selects which of the merged result handlers runs for target
class ActivityResultDispatcher(
    val kind: Int,
    val target: Any
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        // Negative kinds and kinds above 2 all fall through to dispatch3.
        when (kind) {
            0 -> dispatch0(result)
            1 -> dispatch1(result)
            2 -> dispatch2(result)
            else -> dispatch3(result)
        }
    }

    private fun dispatch0(result: Any?) {
        val months = result as Int
        val activity = target as PreBookCheckoutActivity
        val planState = (activity.viewModel as CheckoutViewModelVariantA).monthlyPaymentPlanState
        val availablePlanPair = planState.getValue()
        // Finds the pay period whose months equal the result; a null plan state or no match gives
        // null, which skips the block below.
        val selectedPlan = availablePlanPair?.payPeriods?.find { it.months == months }

        // Only a plan different from the current one triggers the state swap, tracking, request
        // copy and processing flag, so picking 3 months when 3 are already selected skips them
        // all.
        if (selectedPlan != null && selectedPlan != availablePlanPair?.selectedPlan) {
            planState.setValue(availablePlanPair?.let { AbstractCheckoutViewModel.MonthlyPaymentPlanState(it.payPeriods, isLoading = false, selectedPlan = selectedPlan) })
            val monthsValue = selectedPlan.months
            val ampli = (activity.viewModel as CheckoutViewModelVariantA).ampli
            ampli.track(
                CurrentSessionEvents().apply {
                    eventType = "popup_confirm_click"
                    eventProperties = mutableMapOf("selected_plan" to monthsValue)
                }
            )
            (activity.viewModel as CheckoutViewModelVariantA).checkoutRequest.setValue(
                (activity.viewModel as CheckoutViewModelVariantA).checkoutRequest.value?.copy(selectedMonths = selectedPlan.months)
            )
            (activity.viewModel as CheckoutViewModelVariantA).setProcessing(true)
        }
        (activity.viewModel as CheckoutViewModelVariantA).selectedMonthlyPlanLiveData.setValue(
            (activity.viewModel as CheckoutViewModelVariantA).selectedMonthlyPlanLiveData.value?.copy(months = months)
        )
        // Runs even when no plan matched, like the live data update above; months picks the plural
        // form of the quantity string and also fills its format argument.
        val monthsText = activity.binding.composeHeader.content.searchTabTitle
        monthsText.text = activity.getResources().getQuantityString(
            2131951652,
            months,
            result as Int?
        )
    }

    private fun dispatch1(result: Any?) {
        val cb = target as FinancialConnectionsSheetResultCallback
        val sheetResult = result as FinancialConnectionsSheetResult
        FinancialConnectionsSheetForDataLauncher.d(cb, sheetResult)
    }

    private fun dispatch2(result: Any?) {
        val contractResult = result as CheckoutContractResult?
        if (contractResult != null) {
            (target as HomeFragment).openBookingRequest(contractResult)
        }
    }

    private fun dispatch3(result: Any?) {
        val isGranted = result as Boolean
        // A false result does nothing; true starts the scanner through the fragment's own
        // launcher.
        if (isGranted) {
            val addCardFragment = target as AddCardPaymentFragment
            val scannerIntent = Intent(addCardFragment.requireActivity(), CardScannerActivity::class.java)
            addCardFragment.activityResultLauncher.launch(scannerIntent, null)
        }
    }
}
