/*
 * One callable object serves four checkout screens, picking its behaviour from the integer given
 * at construction and casting both the captured object and the argument to the types that case
 * expects. Case 4 routes navigation requests from the extend-checkout activity and reports whether
 * it handled them. Case 6 renders a pre-book model into the activity's views. Case 5 sets or
 * clears a voucher input error, and case 8 opens a breakdown info dialog. The index must match the
 * captured object's type, or the casts throw ClassCastException.
 */
package carapp

import android.view.View
import app.activityresult.BaseCheckoutActivity
import app.checkout4.PostCheckoutActionsController
import app.requests.Request
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.ui.activity.ExtendCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import viewmodel.ExtendCheckoutViewModel
import app.ui.binding.ResultsBinding
import app.activityresult.SwitchingClickListener
import app.help.hide
import app.help.show
import checkout.model2.CheckoutEnd
import com.soldevex.feature.checkout.data.model.PreBookCheckoutModel
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import app.activityresult.SmsPreferencesInput
import app.camera3.FeatureFlagKey
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import infodialog.showInfoDialog as showBreakdownInfo

/**
 * Shared lambda body: [caseIndex] selects the behaviour and [capturedTarget] is the captured receiver.
 */
class ActionDispatcher(val caseIndex: Int, val capturedTarget: Any?) : (Any?) -> Any? {

    /**
     * The result is a Boolean for case 4 and Unit for every other index, so callers of case 4 must
     * read the returned value.
     */
    override fun invoke(o1: Any?): Any? {
        when (caseIndex) {
            4 -> {
                val navCommand = o1 as Request
                val activity = capturedTarget as ExtendCheckoutActivity
                var handled = true

                // A null booking counts as not drive-up, so the registration config is built with
                // false in that case.
                if (navCommand is PreCheckoutController.Event.Register) {
                    val registrationLauncher = activity.registrationLauncher
                    val value = (activity.viewModel as ExtendCheckoutViewModel).bookingLiveData.value

                    registrationLauncher.launch(BaseCheckoutActivity.createRegistrationConfig(value != null && value.driveUp), null)
                } else if (navCommand is PostCheckoutActionsController.PostCheckoutAction.Continue) {
                    // The pending position is passed as the activity's result when it finishes.
                    BaseCheckoutActivity.finishWithResult(activity, (activity.viewModel as ExtendCheckoutViewModel).pendingPosition)
                } else {
                    // Returning false lets the caller apply its own handling to any other request
                    // type.
                    handled = false
                }

                return handled
            }
            6 -> {
                val model = o1 as PreBookCheckoutModel
                val activity = capturedTarget as PreBookCheckoutActivity

                val binding = activity.binding
                val endDateTime = model.endDateTime
                val dateSelection = binding.contentSection

                // For example, an EndDateTime end shows the date pickers and hides the monthly
                // ones, while a Monthly end does the reverse and also hides the second list.
                if (endDateTime is CheckoutEnd.EndDateTime) {
                    dateSelection.dateSelectors.root.setVisibility(View.VISIBLE)
                    dateSelection.monthlySelectors.root.setVisibility(View.GONE)
                } else {
                    // Any other CheckoutEnd subtype throws, just as an exhaustive when would.
                    if (endDateTime !is CheckoutEnd.Monthly)
                        throw NoWhenBranchMatchedException()

                    binding.secondList.setVisibility(View.GONE)
                    dateSelection.monthlySelectors.root.setVisibility(View.VISIBLE)
                    dateSelection.dateSelectors.root.setVisibility(View.GONE)
                }

                activity.setupUi()
                val binding2 = activity.binding
                val breakdownAdapter = activity.breakdownAdapter

                val list = breakdownAdapter?.items

                val breakdownList = binding2.itemList
                // The breakdown list is shown only when the adapter has items and the listing is
                // not marked as a private network. A null listing still shows it, while a null
                // adapter, an empty list or privateNetwork set to true hides it.
                if (list != null && !list.isEmpty()) {
                    val space = activity.viewModel.listingFieldViewModel.listing.value

                    if (space == null || space.privateNetwork != true) {
                        breakdownList.show()
                    } else {
                        breakdownList.hide()
                    }
                } else {
                    breakdownList.hide()
                }

                val evOptInField = activity.binding.evOptInField
                val evMode = model.evMode
                evOptInField.evOptInSwitch.setChecked(evMode)

                val view = evOptInField.weldaLorContainer
                // The connector container follows the checkbox state.
                view.setVisibility(if (evMode) View.VISIBLE else View.GONE)

                val summaryData = model.summaryData
                // The policy row is only made visible here; when either summary is null, its
                // visibility is left as it was.
                if (summaryData != null) {
                    val cancellationPolicySummary = summaryData.cancellationPolicySummary
                    if (cancellationPolicySummary != null) {
                        val policyField = activity.binding.mapSection

                        val layout = policyField.root
                        layout.show()

                        policyField.messageText.setText(cancellationPolicySummary.text)

                        val switchingClickListener = SwitchingClickListener(0, activity, cancellationPolicySummary)
                        policyField.root.setOnClickListener(switchingClickListener)
                    }
                }
                return Unit
            }
            5 -> {
                // A null resource id clears the field's error, and a non-null one is resolved
                // through getString.
                val number = o1 as Int?
                val activity = capturedTarget as PoaCheckoutActivity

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
                val infoKey = o1 as String
                val fragment = capturedTarget as PoeCheckoutFragment

                val activity = fragment.requireActivity()
                val featureFlagManager = fragment.featureFlagManager

                // The cast expects the flag value to be a Boolean and throws otherwise.
                val flag = featureFlagManager.getFlag(FeatureFlagKey(true, "update_sms_checkout_breakdown_info")) as Boolean

                val jpTextFactory = fragment.jpTextFactory
                // The callback, whenever the dialog invokes it, replaces the view model's SMS
                // preferences request with a new SmsPreferencesInput.
                showBreakdownInfo(activity, infoKey, flag, jpTextFactory, { fragment.viewModel.smsPreferencesRequest.value = SmsPreferencesInput() })
                return Unit
            }
        }
        // Indices with no matching branch do nothing and return Unit.
        return Unit
    }
}
