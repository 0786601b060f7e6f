// Cases of the R8-merged ActionDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.action.ActionResult
import lanrenor.ConversationKitEvent
import lanrenor.Result
import message.Conversation
import android.app.Activity
import app.analytics4.Ampli
import app.booking.charging.BookingPaymentMessages
import app.checkout3.CheckoutViewModel
import app.compose.lambdas.FooterBinding
import app.conversationslist.ConversationsListAction
import app.conversationslist.ConversationsListFragment
import app.feature.review.ListingReviewsViewModel
import app.navigation.handlers.DriverBookingDetailsFragment
import com.soldevex.auth.ui.sociallogin.SocialLoginActivity
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.bookings.ui.fragment.InsuranceFormFragment
import com.soldevex.feature.bookings.ui.fragment.details.EvDriverBookingDetailsFragment
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.paymentelement.embedded.EmbeddedFormHelperFactory
import com.stripe.android.paymentsheet.FlowControllerComposeKt
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments
import com.stripe.android.paymentsheet.ui.DefaultUpdatePaymentMethodInteractor
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor
import com.stripe.android.polling.DefaultIntentStatusPoller
import com.stripe.android.uicore.elements.TextFieldUIKt
import com.stripe.android.view.CardInputWidget
import driveup.search.viewmodel.SearchDriveUpViewModel
import home.viewmodel.HighlightSource
import home.viewmodel.HomeViewModel
import zendesk.ui.android.conversation.composer.MessageComposerView
        /**
         * A null target gives false. Otherwise the result is FieldStateCheck with tag 0 run on the
         * state, cast to Boolean.
         */
        0 -> (target as FieldState?)?.let { FieldStateCheck(0, it).invoke() as Boolean } ?: false
        /**
         * True only when the layout can scroll, meaning its maximum offset is above zero; an
         * offset of 0f gives false.
         */
        1 -> (target as LayoutItem).scroll.getMaxOffset() > 0f
        2 -> {
            val activity = target as SocialLoginActivity
            // The cancel result is set before finish, so the caller receives RESULT_CANCELED when
            // this screen closes.
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
            Unit
        }
        3 -> {
            (target as PoaCheckoutActivity).onMfaCompleted()
            Unit
        }
        4 -> {
            val view = target as MessageComposerView
            val onSendMessage: (String) -> Unit = view.i.a
            val textField = view.e
            // The view's field text, trimmed, goes to the function read from view.i.a, and the
            // field is then emptied. Text made only of spaces is passed as an empty string.
            onSendMessage(textField.text.toString().trim())
            textField.setText(null)
            Unit
        }
        5 -> {
            (target as SearchDriveUpViewModel).showNearbySpacesLocation(true)
            Unit
        }
        6 -> {
            val fragment = target as PoeCheckoutFragment
            val uiState = fragment.viewModel.checkoutState.uiState
            val value = fragment.viewModel.checkoutState.uiState.value
            // Only chargeConfirmation is cleared and the rest of the UI state is kept; a null
            // state stays null.
            uiState.value = value?.copy(chargeConfirmation = null)
            // The dismissal is logged to analytics after the state has been updated.
            Ampli.chargeConfirmationDismissed(fragment.ampli)
            Unit
        }
        7 -> (target as FooterBinding).state.current()
        8 -> {
            val viewModel = target as CheckoutViewModel
            val value = viewModel.listingState.selectedListing.value
            // The selected listing is selected again with false as the second argument; with no
            // listing selected nothing happens.
            if (value != null) {
                viewModel.onListingSelected(value, false)
            }
            Unit
        }
        9 -> {
            (target as HomeViewModel).onDiveDeeperClicked(HighlightSource.BLOOMREACH_DIVE_DEEPER)
            Unit
        }
        10 -> (target as com.soldevex.data.model.RepositoryHolder).getPaymentProvider()
        /**
         * True when the listener's progress, read as a Number, is above zero; zero or a negative
         * value gives false.
         */
        11 -> ((target as ListeningMediaController.Listener).progress.value as Number).toFloat() > 0f
        12 -> {
            (target as ConversationsListFragment).conversationsListScreenViewModel
                .dispatchAction(ConversationsListAction.Reload)
            Unit
        }
        13 -> ConversationKitEvent.PayloadReceived((target as ActionResult.PayloadResult).payload)
        /**
         * Tags 15 to 24 hand the target to library functions and return their results unchanged.
         */
        15 -> Stripe.a(target as String)
        16 -> EmbeddedFormHelperFactory.a(target as EmbeddedFormHelperFactory)
        17 -> FlowControllerComposeKt.b(target as Activity)
        18 -> AddressElementActivity.M(target as AddressElementActivity)
        19 -> DefaultUpdatePaymentMethodInteractor.b(target as DefaultUpdatePaymentMethodInteractor)
        20 -> SavedPaymentMethodTabLayoutUIKt.q(target as SelectSavedPaymentMethodsInteractor)
        21 -> DefaultIntentStatusPoller.a(target as PaymentConfiguration)
        22 -> TextFieldUIKt.v(target as androidx.compose.runtime.MutableState)
        23 -> CardInputWidget.p(target as CardInputWidget)
        24 -> FormArguments.a(target as FormArguments)
        26 -> {
            val fragment = target as DriverBookingDetailsFragment
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this runs only while it is. The web view screen is started with a null second
            // argument.
            val activity = fragment.requireActivity()
            fragment.startActivity(WebViewActivity.newIntent(activity, null))
            Unit
        }
        27 -> BookingPaymentMessages((target as EvDriverBookingDetailsFragment).requireContext())
        28 -> {
            val spec = target as ComposeRowSpec
            // True while the current value is below the limit. Equal values give false: current 3
            // with limit 3 gives false, current 2 gives true.
            spec.current.intValue < spec.limit.intValue
        }
        else -> {
            // Every tag without a case of its own lands here, including 14 and 25. The target must
            // be a conversation result holding a Result.Success, or the cast fails.
            val conversation =
                ((target as ActionResult.ConversationResult).result as Result.Success<*>).value as Conversation
            ConversationKitEvent.ConversationReceived(conversation)
        }
