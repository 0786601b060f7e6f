/*
 * Routes each call to one of several screen-update routines, chosen by the integer branch fixed at
 * construction. Both the argument and the captured target are cast to the types that routine
 * expects. Branch 1 sends a reviews analytics event, 3 redraws the auto-pay preferred payment
 * field, 4 shows registration form errors, 8 hands a consent result to its listener and closes the
 * sheet, and every other value rebuilds the Android Auto setup screen. No state is shared between
 * branches, every call returns Unit, and pairing a branch with the wrong target or argument type
 * fails at the cast with a ClassCastException.
 */
package app.ui.dispatch

import androidx.core.content.ContextCompat
import analytics.AnalyticsProvider
import app.checkout.ui2.setErrorMessage
import app.dialog.AndroidAutoReadyDialog
import app.help.ViewVisibility
import quavemex.autosetup.bindRow
import app.preferences.PreferencesAndProfileState
import app.preferences.isFullyReady
import app.booking.AccountViewModel as SetupRequirement
import com.soldevex.feature.quavemex.AndroidAutoSetupActivity
import com.soldevex.feature.usermanagement.ui.fragment.RegisterUserFragment
import registration.RegistrationFormStateModel
import android.view.View
import app.analytics4.EngagementEvent
import app.feature.review.ListingReviewsViewModel
import payment.PaymentMethod2 as PaymentMethod
import app.view.binding.applyOutlinedBackground
import app.view.binding.applyTintedBackground
import com.soldevex.feature.usermanagement.ui.fragment.AutoPaySetupFragment
import consent.ui.BaseConsentBottomSheet
import com.soldevex.feature.usermanagement.ui.fragment.autoPayState
import com.soldevex.feature.usermanagement.ui.fragment.paymentMethodTextFactory
import com.soldevex.feature.usermanagement.ui.fragment.updateConfirmButton
import com.soldevex.jp.R

// Shared lambda whose behaviour is selected by [branch]; [target] is the captured receiver.
class DispatchLambda(@JvmField val branch: Int, @JvmField val target: Any?) : (Any?) -> Any? {
    /**
     * The argument's type depends on branch: Boolean for 1, a nullable payment method for 3,
     * registration form state for 4, any value for 8, and preferences-and-profile state otherwise;
     * a null passed where a non-null cast is made throws.
     */
    override fun invoke(p: Any?): Any? {
        when (branch) {
            1 -> {
                val expanded = p as Boolean
                val viewModel = target as ListingReviewsViewModel
                // The event is tracked only when the flag is false, so a true value does nothing
                // beyond returning Unit.
                if (!expanded) {
                    val ampli = viewModel.ampli
                    val event = EngagementEvent()
                    event.eventType = "read_reviews_clicked"
                    // Spreading two empty arrays yields an empty map, so the event is sent with no
                    // properties.
                    event.eventProperties = mapOf(*emptyArray<Pair<String, Any?>>(), *emptyArray<Pair<String, Any?>>())
                    ampli.track(event)
                }
                return Unit
            }
            3 -> {
                val paymentMethod = p as PaymentMethod?
                val fragment = target as AutoPaySetupFragment
                val field = fragment.binding.fieldPreferredPayment
                val textFactory = fragment.paymentMethodTextFactory
                val root = field.root
                // A non-null method shows the filled layout (tinted background, logo, name,
                // details, edit button), while null shows the empty layout (outlined background,
                // hint, add button), so only one of the two sets is visible at a time.
                if (paymentMethod != null) {
                    root.applyTintedBackground()
                } else {
                    root.applyOutlinedBackground()
                }
                val logo = field.imgPaymentLogo
                // With no method, 0 is passed as the resource id; the logo is hidden in that case
                // by the next line anyway.
                logo.setImageResource(paymentMethod?.paymentType?.drawableId ?: 0)
                logo.visibility = if (paymentMethod != null) View.VISIBLE else View.GONE
                val name = textFactory.getName(paymentMethod)
                val nameView = field.txtPaymentName
                nameView.text = name
                nameView.visibility = if (paymentMethod != null) View.VISIBLE else View.GONE
                val details = textFactory.getDetails(paymentMethod, root.context)
                val detailsView = field.txtPaymentDetails
                detailsView.text = details
                detailsView.visibility = if (paymentMethod != null) View.VISIBLE else View.GONE
                field.btnEditPayment.visibility = if (paymentMethod != null) View.VISIBLE else View.GONE
                field.txtPaymentActionHint.visibility = if (paymentMethod == null) View.VISIBLE else View.GONE
                val addButton = field.btnAddPayment
                addButton.visibility = if (paymentMethod == null) View.VISIBLE else View.GONE
                if (paymentMethod == null) {
                    // Drawable resource for the add-payment button
                    addButton.setImageResource(R.drawable.ic_add_circle)
                }
                // Runs after the field is redrawn, combining the new method with the view model's
                // current auto-pay state value to refresh the confirm button.
                fragment.updateConfirmButton(paymentMethod, fragment.viewModel.autoPayState.value)
                return Unit
            }
            4 -> {
                val state = p as RegistrationFormStateModel
                val binding = (target as RegisterUserFragment).binding
                // Every field's error is set on each call, so a field whose error is gone in the
                // new state takes that state's value instead of keeping an earlier message.
                val firstNameError = state.firstNameError
                val firstNameField = binding.firstNameField
                firstNameField.setError(firstNameError)
                val lastNameError = state.lastNameError
                val lastNameField = binding.lastNameField
                lastNameField.setError(lastNameError)
                val emailError = state.emailError
                val emailField = binding.emailField
                emailField.setError(emailError)
                val passwordError = state.passwordError
                val passwordField = binding.phoneField
                passwordField.setError(passwordError)
                val phoneInput = binding.addressSection
                phoneInput.setErrorMessage(state.phoneNumberError)
                // Focus the first field that has an error
                if (state.firstNameError != null) {
                    // Only one field gets focus because the chain stops at the first match; with
                    // both email and phone errors set, only the email field is focused.
                    firstNameField.requestFocus()
                } else if (state.lastNameError != null) {
                    lastNameField.requestFocus()
                } else if (state.emailError != null) {
                    emailField.requestFocus()
                } else if (state.passwordError != null) {
                    passwordField.requestFocus()
                } else if (state.phoneNumberError != null) {
                    phoneInput.inputText.requestFocus()
                }
                return Unit
            }
            8 -> {
                // The result is forwarded as is, without any cast, so any result type passes
                // through.
                val sheet = target as BaseConsentBottomSheet<Any?>
                val listener = sheet.resultListener
                if (listener != null) {
                    listener.onResult(p)
                }
                // Dismissal happens whether or not a listener was set, and only after the listener
                // has run.
                sheet.dismiss()
                return Unit
            }
            else -> {
                // Every branch value not matched above lands here, including values such as 2 or 5
                // that have no branch of their own.
                val state = p as PreferencesAndProfileState
                val activity = target as AndroidAutoSetupActivity
                val fullyGranted = isFullyReady(state)
                if (fullyGranted) {
                    val previous = activity.viewModel.lastState
                    // The ready dialog opens only on the transition into the ready state: either
                    // the first state ever seen or a stored previous state that was not ready.
                    // Staying ready across later updates shows nothing.
                    if (previous == null || !isFullyReady(previous)) {
                        val firstName = state.user?.firstName ?: ""
                        AndroidAutoReadyDialog(activity, firstName, activity.analytics).show()
                        val viewModel = activity.viewModel
                        val preferences = viewModel.preferences
                        // Copies the stored ids into a new set, adds to the copy and writes it
                        // back through the preference property rather than mutating the stored set
                        // in place.
                        val shownUserIds = HashSet(preferences.readyDialogUserIds)
                        val userManager = viewModel.userManager
                        // The dialog has already been shown even when there is no user id; only
                        // the id bookkeeping and the analytics event are skipped.
                        if (userManager.userId.value != null) {
                            val userId = userManager.userId
                            // Log the event only once per user
                            if (!shownUserIds.contains(userId.value.toString())) {
                                shownUserIds.add(userId.value.toString())
                                preferences.readyDialogUserIds = shownUserIds
                                viewModel.analytics.logEvent(R.string.event_ready_dialog_shown, AnalyticsProvider.FIREBASE)
                            }
                        }
                    }
                }
                val binding = activity.binding
                // The screen colour, header and optional section depend on these six flags, which
                // are checked here separately from the isFullyReady call above.
                val allPermissionsGranted = state.hasTurnedOnLocation && state.hasOneOrMoreVehicle && state.isAuthenticated && state.hasOneOrMorePaymentMethod && state.hasGrantedLocationPermission && state.hasGrantedMicrophonePermission
                val backgroundColorResource = if (allPermissionsGranted) R.color.green_ready_background else R.color.orange_attention_background
                val root = binding.root
                // Root and body get the same resolved colour: green when all six flags hold,
                // orange otherwise.
                val color = ContextCompat.getColor(root.context, backgroundColorResource)
                root.setBackgroundColor(color)
                binding.body.setBackgroundColor(color)
                val optionalSection = binding.optionalSection
                val headerTitle = binding.headerTitle
                // When everything is granted the optional section is hidden and the header turns
                // green; otherwise the section is shown with a dark missing-permissions title.
                if (allPermissionsGranted) {
                    headerTitle.text = headerTitle.context.getString(R.string.permissions_all_granted_title)
                    headerTitle.setTextColor(ContextCompat.getColor(headerTitle.context, R.color.green_active))
                    ViewVisibility.hide(optionalSection)
                } else {
                    headerTitle.text = headerTitle.context.getString(R.string.permissions_missing_title)
                    headerTitle.setTextColor(ContextCompat.getColor(headerTitle.context, R.color.text_dark))
                    ViewVisibility.show(optionalSection)
                }
                // Each row receives the state, its requirement type and the action run from that
                // row, which goes either to the view model or to a check on the activity.
                activity.binding.account.bindRow(state, SetupRequirement.PermissionType.SESSION) { activity.viewModel.onTurnOnSession() }
                activity.binding.location.bindRow(state, SetupRequirement.PermissionType.LOCATION) { activity.checkLocationPermissions() }
                activity.binding.vehicle.bindRow(state, SetupRequirement.PermissionType.VEHICLE) { activity.viewModel.onVehicleButtonClicked() }
                activity.binding.microphone.bindRow(state, SetupRequirement.PermissionType.MICROPHONE_PERMISSION) { activity.viewModel.onTurnOnMicrophonePermission() }
                activity.binding.paymentMethod.bindRow(state, SetupRequirement.PermissionType.PAYMENT_METHOD) { activity.checkCreditCardDialog() }
                // Stored last so the next call compares against this state; writing it before the
                // readiness check would make previous equal the current ready state, and the
                // dialog would never open.
                activity.viewModel.lastState = state
                return Unit
            }
        }
    }
}
