/*
 * Fills in either the owner contact button of the booking dialog (branch 0) or the US state field
 * of an address form (any other branch). The untyped slots are cast to match the branch.
 */
package app.booking.ui

import address.AddressForm
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.ListingOwner
import dialog.DialogModel
import requests.Requester
import androidx.compose.runtime.MutableState
import validation.RegexMatcher

class OwnerContactLambda(
    private val host: Any,
    private val owner: Any,
    private val booking: Any,
    private val requester: Any,
    private val branch: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val button = p1 as DialogModel.Builder.Button
                (button).text = 2132083373
                (button).onClick = BookingNavigationAction(
                    host as BookingActionHandler,
                    owner as ListingOwner,
                    booking as Booking,
                    requester as Requester,
                )
            }

            else -> {
                val s = p1 as String
                // "Other" clears the selected US state
                (host as AddressForm).usState = if (s != "Other") s else null
                (owner as MutableState<String>).value = s
                (booking as MutableState<String>).let { state ->
                    state.value.let { it.isNotEmpty() && RegexMatcher.matches("^[a-zA-Z0-9\\s-]*$", it) }
                }.let { isFormValid ->
                    (requester as MutableState<Boolean>).value = isFormValid
                }
            }
        }
        return Unit
    }
}
