package app.auth.mfa

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.actions.ActionMapperCallback
import api.errors.ApiError
import app.checkout.PeriodList
import app.composables.ExistenceOperator
import app.events.EventItem
import booking.SearchFilter
import app.lifecycle.LifecycleEffects
import app.lists.IndexedContentType
import app.navigation.handlers.DriverBookingDetailsFragment
import app.providers2.ParkingSpaceFilter
import app.providers2.SearchResultItem
import app.searchparking.ui3.EventSelectCallback
import app.threeds.CallbackResults
import app.threeds.JCallback
import app.transitions.TransitionUiModel
import app.ui.events.EventListItem
import app.ui.events.TextItem
import app.viewstate.ResultHolder
import com.soldevex.feature.bookings.data.model.domain.soldevex.PpomDetailsFormInput
import com.soldevex.feature.checkout.data.model.CheckoutThreeDsChallengeModel
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.networkutil.exceptions.ApiException
import com.stripe.android.model.ConfirmationTokenParams
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView
import kotlinx.coroutines.launch

/** Kind-dispatched lambda; the case selected by [kind] is the body of [invoke]. */
class SwitchLambda1(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Any? {

    /**
     * Each branch casts first, second and the argument to the types its kind expects, so a value
     * of the wrong type throws ClassCastException here.
     */
    override fun invoke(value: Any?): Any? {
        val scope = first
        val other = second
        when (kind) {
            0 -> {
                val text = value as String
                // The launched job carries the view model and the entered text.
                (scope as kotlinx.coroutines.CoroutineScope).launch(block = ChildPropertiesModel(other as MfaViewModel, text, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                return Unit
            }
            1 -> {
                val filter = other as SearchFilter
                val item = value as SearchResultItem
                return ParkingSpaceFilter.matchesSpaceFilter(scope as ParkingSpaceFilter, filter, item)
            }
            2 -> {
                val scopeLazy = value as androidx.compose.foundation.lazy.LazyListScope
                // Count, selector, lookup and renderer are all built over the same list, so every
                // index passed in is below list.size.
                val keyOperator = ExistenceOperator(1, 0.toByte())
                val list = scope as List<*>
                val count = list.size
                val key = PeriodList.IndexedPeriodSelector(keyOperator, list)
                val lookup = PeriodList.PeriodIndexLookup(list)
                val renderer = PeriodList.PayPeriodItemRenderer(list, other as androidx.compose.runtime.MutableState<*>)
                scopeLazy.e(count, key, lookup, androidx.compose.runtime.internal.ComposableLambdaImpl(2039820996, true, renderer))
                return Unit
            }
            3 -> {
                val callback = value as JCallback
                // There are three outcomes: success resubmits the checkout, cancel hides the view
                // model's pending state, and anything else reports an ApiError with code 7002.
                val handled = CallbackResults.isSuccessful(callback)
                val fragment = scope as PoeCheckoutFragment
                if (handled) {
                    val viewModel = fragment.getViewModel()
                    val threeDs = other as CheckoutThreeDsChallengeModel
                    // Resubmits the submission and request held by the challenge model, with the
                    // trailing flag set to true.
                    viewModel.submitCheckout(threeDs.checkoutSubmission, threeDs.request, true)
                } else if (CallbackResults.isCanceled(callback)) {
                    ResultHolder.ResultActionsKt.hide(fragment.getViewModel())
                } else {
                    fragment.getViewModel().handleError(ApiException(ApiError(7002, null, null, null, null, null)))
                }
                return Unit
            }
            4 -> {
                val rendering = value as pq.a_2
                // The new rendering is built from this builder and returned, not the incoming one.
                val builder = rendering.a()
                val context = scope as Context
                val view = other as ConversationsListScreenView
                builder.a(TransitionUiModel(7, context, view))
                builder.a = ActionMapperCallback(11, view)
                return pq.a_2(builder)
            }
            5 -> {
                val scopeLazy = value as androidx.compose.foundation.lazy.LazyListScope
                // LinkedHashMap keeps venues in first-seen order; for venues A, B, A this gives
                // header A with two items, then header B with one.
                val grouped = LinkedHashMap<String, MutableList<Any?>>()
                for (item in scope as List<*>) {
                    val venueName = (item as EventItem).venueName
                    grouped.getOrPut(venueName) { ArrayList() }.add(item)
                }
                for ((key, group) in grouped) {
                    // Each venue header is emitted before the items of its group.
                    scopeLazy.c(null, androidx.compose.runtime.internal.ComposableLambdaImpl(1920037767, true, TextItem(key)))
                    val count = group.size
                    val contentType = IndexedContentType(1, group)
                    val items = EventListItem(group, other as EventSelectCallback)
                    scopeLazy.e(count, null, contentType, androidx.compose.runtime.internal.ComposableLambdaImpl(802480018, true, items))
                }
                return Unit
            }
            6 -> {
                val params = other as ConfirmationTokenParams
                val options = value as nl.p_2
                return StripeApiRepository.J(scope as StripeApiRepository, params, options)
            }
            7 -> {
                return PaymentSheetScreenKt.o(scope as androidx.compose.ui.unit.Density, other as androidx.compose.runtime.MutableState<*>, value as androidx.compose.ui.layout.LayoutCoordinates)
            }
            8 -> {
                // The argument must be an Int, but the form input is built from the booking alone.
                value as Int
                (scope as DriverBookingDetailsFragment).insuranceFormLauncher.a(
                    PpomDetailsFormInput(other as Booking, false, 0L, null, 12, null),
                    null,
                )
                return Unit
            }
            9 -> {
                val scopeDraw = value as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                scopeDraw.K1()
                androidx.compose.ui.graphics.drawscope.DrawScope.k0(scopeDraw, (scope as androidx.compose.ui.graphics.Outline.a_2).a, other as androidx.compose.ui.graphics.SolidColor, 0.0f, null, 60)
                return Unit
            }
            10 -> {
                // A null Throwable passes this cast.
                value as Throwable?
                (scope as o0.u_2).a.o(other as o0.x_2.a_2)
                return Unit
            }
            else -> {
                value as V0.Q_2
                // The observer is added to the owner's lifecycle, and the returned disposable
                // holds that same owner and observer.
                val observer = LifecycleEffects.LifecycleFlagObserver(other as androidx.compose.runtime.MutableState<*>)
                val owner = scope as LifecycleOwner
                owner.lifecycle.a(observer)
                return LifecycleEffects.ObserverDisposable(owner, observer)
            }
        }
    }
}
