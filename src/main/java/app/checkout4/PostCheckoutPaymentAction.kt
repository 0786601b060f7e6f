/*
 * Invoking this object sends the controller a request to show auto-pay setup, built from the
 * listing's country code, the vehicle id and the chosen payment method.
 */
package app.checkout4

import app.listing.data.countryCodeOrDefault
import app.checkout4.PostCheckoutActionsController
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.PaymentMethodDisplayable
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

class PostCheckoutPaymentAction(
    private val controller: PostCheckoutActionsController,
    private val space: JpListing,
    private val vehicle: Vehicle?,
    private val paymentMethod: PaymentMethodDisplayable,
) {
    suspend operator fun invoke() {
        // With no vehicle the id falls back to -1, so a null vehicle sends -1 while a vehicle with
        // id 42 sends 42; the country code comes from countryCodeOrDefault on the listing.
        controller.send(
            PostCheckoutActionsController.PostCheckoutAction.ShowAutoPaySetUp(
                space.countryCodeOrDefault(),
                vehicle?.id ?: -1,
                paymentMethod,
            ),
        )
    }
}
