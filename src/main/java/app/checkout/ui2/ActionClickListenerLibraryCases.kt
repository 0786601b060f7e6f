// Cases of the R8-merged ActionClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.checkout3.AbstractCheckoutViewModel
import com.soldevex.feature.checkout.ui.activity.MonthlyPaymentPlanActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.exponea.sdk.models.ButtonUiPayload
import com.exponea.sdk.view.InAppMessageRichstyleDialog
            1 -> {

                target as PreBookCheckoutActivity
                argument as AbstractCheckoutViewModel.MonthlyPaymentPlanState
                // selectedPaymentPlanMonthlyInterval is null when no plan has been chosen yet.
                target.monthlyPaymentPlanLauncher.launch(
                    MonthlyPaymentPlanActivity.MonthlyPaymentPlanInput(
                    plans = argument.payPeriods,
                    selectedPaymentPlanMonthlyInterval = argument.selectedPlan?.months
                ),null)

            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, with InAppMessageRichstyleDialog as
                // target and ButtonUiPayload as argument.
                InAppMessageRichstyleDialog.c(target as InAppMessageRichstyleDialog, argument as ButtonUiPayload, view)
            }
