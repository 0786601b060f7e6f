/*
 * Dispatches one Function3 to one of three callbacks chosen by kind. target and owner are cast
 * differently in each branch, so they must match the kind given at construction. Kind 0 adds
 * concrete argument values to an ElementWrapper route. Kind 1 handles the outcome of a POA
 * checkout booking. Every other kind forwards a message through a MessagingController. invoke
 * always returns Unit.
 */
package app.nav.args

import analytics.model.SourceType
import app.actions.ActionSource
import analytics.checkout.CheckoutAnalytics
import app.checkout3.BookingActionFunction
import app.checkout3.PoaCheckoutViewModel
import app.checkout5.PoaCheckoutFormModel
import app.messaging.MessagingController
import checkout.model2.CheckoutPayment
import com.soldevex.feature.checkout.data.model.PreBookCheckoutModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import androidx.navigation.NavType
import androidx.navigation.CollectionNavType

/**
 * Any kind other than 0 or 1 falls through to the messaging branch.
 */
class NavArgsLambda(private val kind: Int, private val target: Any, private val owner: Any) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val index = p1 as Int
                val argumentName = p2 as String
                val type = p3 as NavType<*>
                // target must map argument names to string lists; the !! throws if argumentName
                // has no entry.
                val values = (target as Map<*, *>)[argumentName]!! as List<String>
                val wrapper = owner as ElementWrapper
                // Collection types and optional elements become query parameters, and everything
                // else becomes a path segment. For example, an optional "page" with ["2"] goes to
                // the query.
                val kind = if (type is CollectionNavType<*> || wrapper.serializer.descriptor.isElementOptional(index)) {
                    ElementWrapper.Kind.QUERY
                } else {
                    ElementWrapper.Kind.PATH
                }
                when (kind) {
                    ElementWrapper.Kind.PATH -> {
                        // A path segment needs exactly one value. For "id" with ["42"], "/42" is
                        // appended, while an empty or two-element list throws
                        // IllegalArgumentException.
                        require(values.size == 1) {
                            "Expected one value for argument $argumentName, found ${values.size}" +
                                    "values instead."
                        }
                        wrapper.path = wrapper.path + "/" + values.single()
                    }
                    ElementWrapper.Kind.QUERY -> {
                        // addQuery is called once per value, in list order, so ["a", "b"] adds two
                        // entries under the same name.
                        values.forEach {
                            wrapper.addQuery(argumentName, it)
                        }
                    }
                }
            }
            1 -> {
                // A null booking is treated as failure, and throwable is passed on instead.
                val booking = p1 as Booking?
                val payment = p2 as CheckoutPayment?
                val throwable = p3 as Throwable?
                val poaCheckoutViewModel = target as PoaCheckoutViewModel
                // Loading is hidden before either outcome is handled.
                poaCheckoutViewModel.hideLoading()
                if (booking != null) {
                    val formModel = owner as PoaCheckoutFormModel
                    // owner is cast to both PoaCheckoutFormModel and PreBookCheckoutModel, so it
                    // must be an instance of both.
                    val data = formModel as PreBookCheckoutModel
                    val paymentPhoneNumber = data.googlePayMethod?.phoneNumber
                    // The booking id and booking state are recorded before analytics and
                    // completion run.
                    poaCheckoutViewModel.pendingPosition = booking.id
                    poaCheckoutViewModel.bookingState.value = booking

                    // The summary is read once, so every analytics field comes from the same
                    // snapshot. Without a summary, breakdown, endDateTime and leadTime are all
                    // null.
                    val lastCheckoutSummary = poaCheckoutViewModel.checkoutSummary.value

                    CheckoutAnalytics.trackPurchase(
                        analytics = poaCheckoutViewModel.analytics,
                        breakdown = lastCheckoutSummary?.summaryData?.price?.breakdown,
                        checkoutType = data.checkoutType,
                        placeId = booking.listing.id,
                        booking = booking,
                        payment = payment,
                        searchId = poaCheckoutViewModel.searchData?.searchId,
                        endDateTime = lastCheckoutSummary?.endDateTime,
                        leadTime = lastCheckoutSummary?.monthlyPayPeriod,
                        isRebooking = false,
                    )
                    // Completion runs only after the purchase has been tracked.
                    poaCheckoutViewModel.completeCheckout(
                        data,
                        BookingActionFunction(poaCheckoutViewModel, formModel, booking, paymentPhoneNumber, 0),
                    )
                } else {
                    // throwable may itself be null here.
                    poaCheckoutViewModel.handleError(throwable)
                }
            }
            else -> {
                val uri = p1 as String
                val source = p2 as String
                val sourceType = p3 as SourceType
                // When fromSource returns null for the source string, no message is sent.
                ActionSource.fromSource(source)?.let { actionSource ->
                    (owner as MessagingController).sendMessage(uri, actionSource, false, sourceType)
                }
            }
        }
        return Unit
    }
}
