/*
 * Declares the messages that pass between the payment field and its screen, and requires each
 * implementor to expose the field's state as LiveData.
 */
package app.checkout3

import androidx.lifecycle.MutableLiveData
import app.account.PaymentMethodsInformation
import checkout.state.PaymentFieldState
import app.requests.Request
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.listing.data.model.domain.soldevex.space.PaymentProvider

interface PaymentMethodsContract {

    /**
     * Google Pay events do not extend Request, so they cannot be passed to NavCommandHandler.
     */
    sealed class GooglePayEvent {

        object Dismiss : GooglePayEvent()
        /**
         * Asks for a Google Pay availability check for a listing, and carries whether the
         * add-or-change payment flow is to be triggered.
         */
        data class CheckGooglePayAvailability(
            val listing: JpListing,
            val triggerAddOrChangePaymentFlow: Boolean
        ) : GooglePayEvent()

        object Reset : GooglePayEvent()
    }

    /**
     * As Request subtypes, these commands can be sent to NavCommandHandler, which handles all
     * four.
     */
    sealed class PaymentMethodNavCommand : Request() {

        object ShowAuthentication : PaymentMethodNavCommand()
        data class ShowAddPaymentMethod(
            val excludedPaymentType: List<PaymentType>,
            val isStripe: Boolean,
            val paymentProvider: PaymentProvider?
        ) : PaymentMethodNavCommand()

        data class ShowSelectPaymentMethod(
            val selectedPaymentId: Int?,
            val paymentMethodsInformation: PaymentMethodsInformation,
            val excludedPaymentType: List<PaymentType>,
            val isStripe: Boolean,
            val paymentProvider: PaymentProvider?
        ) : PaymentMethodNavCommand()

        object ShowWebView : PaymentMethodNavCommand()
    }

    /** One-off events of the payment field for the screen. */
    sealed class PaymentMethodsEvent : Request() {
        /** Google Pay was chosen by a guest: sign-in is needed first. */
        object GooglePayLoginRequired : PaymentMethodsEvent()
    }

    val paymentState: MutableLiveData<PaymentFieldState>
}
