package carapp

import app.activityresult.BaseCheckoutActivity
import app.checkout4.PostCheckoutActionsController
import app.requests.Request
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.ui.activity.ExtendCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import viewmodel.ExtendCheckoutViewModel
import app.ui.binding.ResultsBinding
import app.activityresult.SmsPreferencesInput
import app.camera3.FeatureFlagKey
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import infodialog.showInfoDialog as showBreakdownInfo

/**
 * Shared lambda body: [caseIndex] selects the behaviour and [capturedTarget] is the captured receiver.
 */
class ActionDispatcher(val caseIndex: Int, val capturedTarget: Any?) : (Any?) -> Any? {

    /**
     * Each branch casts o1 and capturedTarget to the types it expects, so a wrong pairing of
     * caseIndex and target throws ClassCastException. Any caseIndex outside 0..28 falls through to
     * the final branch.
     */
    override fun invoke(o1: Any?): Any? {
        val d1 = capturedTarget
        when (caseIndex) {
            4 -> {
                val navCommand = o1 as Request
                val activity = d1 as ExtendCheckoutActivity
                var handled = true

                // The result tells the caller whether this branch consumed the command. It is
                // false for any command other than Register or Continue.
                if (navCommand is PreCheckoutController.Event.Register) {
                    val registrationLauncher = activity.registrationLauncher
                    val value = (activity.viewModel as ExtendCheckoutViewModel).bookingLiveData.value

                    // If no booking is loaded yet, the registration config is built with driveUp
                    // false.
                    registrationLauncher.launch(BaseCheckoutActivity.createRegistrationConfig(value != null && value.driveUp), null)
                } else if (navCommand is PostCheckoutActionsController.PostCheckoutAction.Continue) {
                    BaseCheckoutActivity.finishWithResult(activity, (activity.viewModel as ExtendCheckoutViewModel).pendingPosition)
                } else {
                    handled = false
                }

                return handled
            }
            5 -> {
                val number = o1 as Int?
                val activity = d1 as PoaCheckoutActivity

                val string: String?

                if (number != null) {
                    string = activity.getString(number)
                } else {
                    string = null
                }

                (activity.binding as ResultsBinding).parkingVoucher.inputField.setError(string)
                return Unit
            }
            8 -> {
                val str = o1 as String
                val fragment = d1 as PoeCheckoutFragment

                val activity = fragment.requireActivity()
                val featureFlagManager = fragment.featureFlagManager

                val flag = featureFlagManager.getFlag(FeatureFlagKey(true, "update_sms_checkout_breakdown_info")) as Boolean

                val jpTextFactory = fragment.jpTextFactory
                showBreakdownInfo(activity, str, flag, jpTextFactory, { fragment.viewModel.smsPreferencesRequest.value = SmsPreferencesInput() })
                return Unit
            }
        }
        return Unit
    }
}
