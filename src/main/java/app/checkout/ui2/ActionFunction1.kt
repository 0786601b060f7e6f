/*
 * Dispatches thirty branches through one Function1, chosen by the integer kind given at
 * construction. Each call casts target and input to the types its kind expects. It then either
 * updates views and view models and returns Unit, returns a copied or rebuilt state object,
 * returns a Boolean, or forwards both values to a static method and returns that result. Nothing
 * is kept between calls except the two constructor values, so one instance always runs the same
 * branch.
 */
package app.checkout.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.LifecycleOwner
import app.action.ActionResult
import app.action.EventBuilder
import app.callbacks.ActionDispatcher
import app.callbacks.CallbackDispatcher3
import app.callbacks.ThunkInvoker
import checkout.state.PaymentFieldState
import app.checkout3.CheckoutViewModel
import app.checkout3.PoeCheckoutViewModel
import app.conversationscreen.ConversationScreenCoordinator
import app.conversationscreen.SettingsActions
import app.dialog3.BaseBottomSheetDialogFragment
import duration.viewmodel.DurationSelectViewModel
import app.extensions.AutoClearedValue
import app.imageviewer.ImageViewerView
import app.ui3.SwitchLambda
import app.listing.ListingResultItem
import app.logging.Logger
import app.messaging5.MessagingTheme
import app.places.search.LandingViewModel
import app.requests.Request
import app.ui.binding.CheckoutDetailsBinding
import com.google.maps.android.compose.GoogleMapKt
import com.google.maps.android.compose.MapApplier
import com.soldevex.checkout.ui.view.CheckoutActivity
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.link.ui.signup.SignUpScreenState
import com.stripe.android.link.ui.signup.SignUpState
import com.stripe.android.link.ui.signup.SignUpViewModel
import com.stripe.android.model.CardBrand
import com.stripe.android.paymentelement.embedded.form.EmbeddedFormInteractorFactory
import com.stripe.android.paymentsheet.FormHelper
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController
import com.stripe.android.paymentsheet.flowcontroller.FlowControllerViewModel
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.ui.DefaultWalletButtonsInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt
import com.stripe.android.ui.core.cardscan.CardScanGoogleLauncher
import com.stripe.android.ui.core.elements.CvcController
import com.stripe.android.ui.core.elements.DefaultCardNumberController
import com.stripe.android.view.CardMultilineWidget
import conversationheader.ConversationHeaderState
import lanrenor.Result
import registration.RegistrationFormStateModel
import typingindicator.TypingIndicatorCellRendering
import typingindicator.TypingIndicatorState
import java.util.ArrayList
import java.util.Arrays
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView
import androidx.compose.ui.semantics.contentDescription

/**
 * kind picks the branch of invoke and never changes. target is the object that branch acts on, so
 * a kind paired with the wrong target fails with a ClassCastException at the first cast.
 */
class ActionFunction1(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Any?> {
    /**
     * Any kind outside 0 to 28, negative values included, falls through to the final else branch.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // Applies every field's error first. It then focuses only the first field with an
            // error, in form order: first name, last name, email, password, phone. With no errors,
            // focus is left unchanged.
            val state = input as RegistrationFormStateModel
            val binding = target as CheckoutDetailsBinding
            binding.firstNameField.setError(state.firstNameError)
            binding.lastNameField.setError(state.lastNameError)
            binding.emailField.setError(state.emailError)
            binding.passwordField.setError(state.passwordError)
            setPhoneNumberError(binding.phoneField, state.phoneNumberError)
            when {
                state.firstNameError != null -> binding.firstNameField.requestFocus()
                state.lastNameError != null -> binding.lastNameField.requestFocus()
                state.emailError != null -> binding.emailField.requestFocus()
                state.passwordError != null -> binding.passwordField.requestFocus()
                state.phoneNumberError != null -> binding.phoneField.phoneNumberInput.requestFocus()
            }
            Unit
        }

        1 -> {
            // Only d is taken from the input. Every other argument comes from the view's current
            // value, so the result matches that value with d replaced.
            val state = input as zendesk.ui.android.conversation.conversationextension.conversationextensionheader.b_2
            val view = target as ConversationExtensionView
            val current = view.a.i
            zendesk.ui.android.conversation.conversationextension.conversationextensionheader.b_2(
                current.backgroundColor,
                current.textColor,
                current.primaryColor,
                state.d,
                current.isEnabled,
                current.title,
                current.iconColor,
            )
        }

        2 -> {
            val dialog = target as BaseBottomSheetDialogFragment<*>
            // Returns true only for EmptyRequest, after closing the dialog. Every other request
            // leaves the dialog open and returns false.
            when (input as Request) {
                is Request.EmptyRequest -> {
                    // If dismiss throws, the host activity's back press is used instead. With no
                    // attached activity, nothing further happens.
                    try {
                        dialog.dismiss()
                    } catch (e: Exception) {
                        dialog.activity?.onBackPressed()
                    }
                    true
                }

                else -> false
            }
        }

        3 -> {
            // The Boolean is only cast, never read. Any call redraws from the current summary, and
            // the !! throws if that summary is null.
            input as Boolean
            val fragment = target as PoeCheckoutFragment
            val value = fragment.viewModel.checkoutSummary.value!!
            fragment.updateUI(value)
            Unit
        }

        4 -> {
            // A null owner or lifecycle skips registration without error.
            val owner = input as LifecycleOwner?
            owner?.lifecycle?.addObserver(target as AutoClearedValue<*>)
            Unit
        }

        5 -> {
            val isFirstTime = input as Boolean
            val coordinator = target as ConversationScreenCoordinator
            val viewModel = coordinator.viewModel
            // false dispatches Rejected only. true dispatches Accepted and then opens the gallery,
            // in that order.
            if (isFirstTime.not()) {
                viewModel.dispatch(SettingsActions.Rejected)
            } else {
                viewModel.dispatch(SettingsActions.Accepted)
                coordinator.launchGallery()
            }
            Unit
        }

        6 -> {
            val state = input as ConversationHeaderState
            val view = target as ConversationScreenView
            // The input supplies only the fields not listed here. Toolbar and status bar both take
            // the primary color, and title and description both take the on-primary color.
            val current = view.a.y
            state.copy(
                title = current.title,
                description = current.description,
                logoUrl = Uri.parse(current.logoUrl),
                accessibilityTitle = view.a.y.accessibilityTitle,
                toolbarColor = view.a.y.colors.primaryColor,
                statusBarColor = view.a.y.colors.primaryColor,
                titleColor = view.a.y.colors.onPrimaryColor,
                descriptionColor = view.a.y.colors.onPrimaryColor,
            )
        }

        7 -> {
            val position = input as Int
            val viewModel = target as DurationSelectViewModel
            // getOrNull keeps an out-of-range position from throwing. In that case the duration is
            // left alone, but durationTap still records the position.
            val item = viewModel.durationState.value.options.getOrNull(position)
            if (item != null) {
                // A missing minutes value is sent as -1. For example, an option of 30 minutes
                // sends 30.
                val duration = item.minutes?.toInt() ?: -1
                viewModel.durationManager.updateDuration(duration)
            }
            viewModel.durationTap.value = position
            Unit
        }

        8 -> {
            val state = input as ConversationHeaderState
            val view = target as ImageViewerView
            val colors = view.rendering.state
            // Only the two bar colors come from the viewer's rendering; the rest of the input
            // state is kept.
            state.copy(
                toolbarColor = colors.toolbarColor,
                statusBarColor = colors.statusBarColor,
            )
        }

        9 -> {
            val state = input as PaymentFieldState
            val viewModel: CheckoutViewModel<*> = target as PoeCheckoutViewModel
            // A null summary stays null. Loading is only ever switched on here, never back off.
            viewModel.checkoutSummary.value =
                viewModel.checkoutSummary.value?.copy(selectedPaymentMethod = state.selectedPaymentMethod)
            if (state.isLoading) {
                viewModel.loadingState.value = true
            }
            Unit
        }

        10 -> {
            val rendering = input as TypingIndicatorCellRendering
            val builder = TypingIndicatorCellRendering.Builder()
            // The input's state seeds the builder and is then passed through SwitchLambda with the
            // theme. A result that is not a TypingIndicatorState throws at the cast.
            builder.state = rendering.state
            val messagingTheme = target as MessagingTheme
            val stateUpdate = SwitchLambda(9, messagingTheme)
            builder.state = stateUpdate.invoke(builder.state) as TypingIndicatorState
            TypingIndicatorCellRendering(builder)
        }

        11 -> {
            // The input is only cast. The message is built entirely from the captured list, so ids
            // a and b log "Geofences removed (2):  [a, b]".
            input as Void?
            val geofenceIds = target as ArrayList<String>
            val size = geofenceIds.size
            val ids = Arrays.toString(geofenceIds.toTypedArray())
            Logger.log("Geofencing", "Geofences removed ($size):  $ids")
            Unit
        }

        12 -> {
            val node = input as ParentSemanticsNode
            // The flag is set before L runs with the receiver, and the call on the node comes
            // last. This branch always returns false.
            node.M = true
            node.L.invoke(target as SemanticsPropertyReceiver)
            I1.i_2.f(node).S()
            false
        }

        13 -> {
            val rendering = input as zendesk.ui.android.common.connectionbanner.a_2
            // The rebuilt rendering keeps everything from the input except c, which is forced to
            // false, and b, which is passed through CallbackDispatcher3 with the list view.
            val builder = rendering.a()
            builder.c = false
            val view = target as ConversationsListScreenView
            val stateUpdate = CallbackDispatcher3(11, view)
            builder.b = stateUpdate.invoke(builder.b) as zendesk.ui.android.common.connectionbanner.b_2
            zendesk.ui.android.common.connectionbanner.a_2(builder)
        }

        14 -> {
            val events = input as EventBuilder
            val outcome = target as ActionResult.Outcome
            // Nothing is emitted unless the result is a Success. The ThunkInvoker event goes out
            // only when showDetails is set and details exist, and always before the
            // ActionDispatcher event.
            if (outcome.result is Result.Success) {
                if (outcome.showDetails && outcome.details != null) {
                    events.emit(ThunkInvoker(7, outcome))
                }
                events.emit(ActionDispatcher(14, outcome))
            }
            Unit
        }

        15 -> {
            val booking = input as Booking
            val viewModel = target as LandingViewModel
            viewModel.parkAgain(booking)
            Unit
        }

        16 -> {
            val isLoading = input as Boolean
            val activity = target as CheckoutActivity
            // true shows the progress dialog; false dismisses the activity's dialogs.
            if (isLoading) {
                activity.dialogHandler.showProgressDialog()
            } else {
                activity.dialogHandler.dismissDialogs()
            }
            Unit
        }

        17 -> {
            val scope = input as SemanticsPropertyReceiver
            // For listingId 42 the description reads "Listing Result 42".
            run { scope.contentDescription = "Listing Result ${(target as ListingResultItem).listingId}" }
            Unit
        }

        // Kinds 18 to 28 and the else branch only cast target and input, pass them to a static
        // method and return whatever it returns.
        18 -> GoogleMapKt.a(target as Function0<*>, input as Context)

        19 -> MapApplier.d(target as MapApplier, input as com.google.android.gms.maps.model.Marker)

        20 -> SignUpViewModel.h0(target as SignUpState, input as SignUpScreenState)

        21 -> EmbeddedFormInteractorFactory.c(target as EmbeddedFormInteractorFactory, input as PaymentSelection)

        22 -> DefaultFlowController.e(target as DefaultFlowController, input as DefaultFlowController.State)

        23 -> {
            val enabled = input as Boolean
            DefaultWalletButtonsInteractor.Companion.a(target as FlowControllerViewModel, enabled)
        }

        24 -> DefaultPaymentMethodVerticalLayoutInteractor.Companion.c(target as FormHelper, input as String)

        25 -> PaymentMethodEmbeddedLayoutUIKt.i(target as Function2<*, *, *>, input as androidx.compose.ui.layout.LayoutCoordinates)

        26 -> CardScanGoogleLauncher.d(target as CardScanGoogleLauncher, input as Throwable)

        27 -> CvcController.a(target as CvcController, input as String)

        28 -> DefaultCardNumberController.n(target as DefaultCardNumberController, input as String)

        else -> CardMultilineWidget.k(target as CardMultilineWidget, input as CardBrand)
    }
}
