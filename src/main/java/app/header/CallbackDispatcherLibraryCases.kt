// Cases of the R8-merged CallbackDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.dialog5.AlertDialogV2
import app.ui.dispatch.OpenBarrierViewModel
import app.viewstate.setBuilderState
import platform.Handle
import app.compose.lambdas.CancelBookingCallback
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import conversation.Conversation
import android.os.Handler
import android.os.Looper
import addvehicle.viewmodel.VehicleSelectViewModel
import app.compose.lambdas.ConversationState
import app.listing2.LocationPermissionJob
import app.login.DeferredAction
import app.reservation.viewmodel.SearchLocationViewModel
import app.tasks.MultiTaskRunnable
import app.ui.binding.DateTimePickerBinding
import app.vehicles.ui.SheetIndexEmitEffect
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerFragment
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import com.stripe.android.core.model.Country
import com.stripe.android.financialconnections.lite.network.FinancialConnectionsLiteRequestExecutor
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.paymentsheet.FormHelper
import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.elements.TextFieldController
import com.stripe.android.uicore.elements.TextFieldUIKt
import com.stripe.android.view.CountryTextInputLayout
import descriptors.ContextScope
import events.Event
import geometry.PointerEvent
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollConfig
import gestures.ScrollDispatcher
import home.viewmodel.HomeViewModel
import params.ApiRequestParams
import serializers.KSerializer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
        /**
         * Kind 0 marks the semantics node as a button. Its content description comes from first
         * and its state description from second, and either may be null because both casts allow
         * it.
         */
        0 -> {
            val scope = value as SemanticsPropertyReceiver
            scope.contentDescription = first as String?
            scope.stateDescription = second as String?
            scope.role = Role.Button
            Unit
        }

        /**
         * Kind 2 does not use the barrier state, but value must still be one or the cast throws.
         * It wraps the booking in second in a turn-on-location request and posts that request to
         * the channel held in first.
         */
        2 -> {
            value as OpenBarrierViewModel.BarrierAccessState
            val event = HomeViewModel.HomeEvent.RequestTurnOnLocation(second as Booking)
            (first as Channel).post(event)
            Unit
        }

        /**
         * Kind 3 builds a coroutine body from the vehicle-select view model in second and the
         * integer value. It launches that body in the scope held in first, so the work ends when
         * that scope is cancelled.
         */
        3 -> {
            val intValue = value as Int
            val effect = SheetIndexEmitEffect(second as VehicleSelectViewModel, intValue, null)
            (first as CoroutineScope).launch(block = effect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            Unit
        }

        /**
         * Kind 4 always passes the chosen option to the picker fragment's view model. Only a
         * SelectedDays option also posts a task over the binding in second to the main looper,
         * where it runs 200 ms later; every other option posts nothing.
         */
        4 -> {
            val option = value as MonthlyOption
            val properties = DailyDateTimePickerFragment.PROPERTIES
            (first as DailyDateTimePickerFragment).viewModel.onMonthlyOptionSelected(option)
            if (option is MonthlyOption.SelectedDays) {
                Handler(Looper.getMainLooper()).postDelayed(
                    MultiTaskRunnable(4, second as DateTimePickerBinding),
                    200L
                )
            }
            Unit
        }

        /**
         * Kind 5 marks the node as a dropdown list. Its click action is a deferred action of kind
         * 6 over the callback in first and the handle in second.
         */
        5 -> {
            val scope = value as SemanticsPropertyReceiver
            scope.role = Role.DropdownList
            scope.onClick(action = DeferredAction(
                    6,
                    first as CancelBookingCallback,
                    second as Handle
                ))
            Unit
        }

        /**
         * Kind 6 builds a coroutine body from the received event and the conversation state in
         * second, and launches it in the scope held in first.
         */
        6 -> {
            val event = value as Event
            val conversation = Conversation(event, second as ConversationState, null)
            (first as CoroutineScope).launch(block = conversation as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            Unit
        }

        /**
         * Kinds 7 to 11 each cast value, first and second and hand them to a static member of a
         * library class, and that call's result becomes the branch's value.
         */
        7 -> {
            val s = value as String
            FinancialConnectionsLiteRequestExecutor.a(
                first as FinancialConnectionsLiteRequestExecutor,
                second as KSerializer<*>,
                s
            )
        }

        8 -> {
            val params = value as ApiRequestParams
            StripeApiRepository.j(first as StripeApiRepository, second as Set<String?>, params)
        }

        9 -> {
            val s = value as String
            DefaultEmbeddedContentHelper.b(first as DefaultEmbeddedContentHelper, second as FormHelper, s)
        }

        10 -> {
            val s = value as String?
            TextFieldUIKt.e(
                first as TextFieldController,
                second as Function1<IdentifierSpec?, Unit?>,
                s
            )
        }

        /**
         * This is the one case that passes second before first, and first may be null.
         */
        11 -> {
            val country = value as Country
            CountryTextInputLayout.c(second as CountryTextInputLayout, first as String?, country)
        }

        /**
         * Kind 13 reduces the permission map's Boolean values with a logical and. For example,
         * true and false gives false, and true and true gives true. An empty map skips the fold
         * and leaves allGranted false.
         */
        13 -> {
            val permissions = value as Map<*, *>
            // True only when every requested permission was granted.
            var allGranted = false
            if (permissions.isNotEmpty()) {
                val iterator = permissions.values.iterator()
                if (!iterator.hasNext()) {
                    throw UnsupportedOperationException("Empty collection can't be reduced.")
                }
                // The first value seeds the fold, and each later value is cast to Boolean and
                // combined, so a map with one entry yields that entry's own flag.
                var result: Any? = iterator.next()
                while (iterator.hasNext()) {
                    val granted = iterator.next() as Boolean
                    result = (result as Boolean) && granted
                }
                allGranted = result as Boolean
            }
            // The job gets the search view model in second and the combined flag, and runs in the
            // scope held in first.
            val job = LocationPermissionJob(
                second as SearchLocationViewModel,
                allGranted,
                null
            )
            (first as CoroutineScope).launch(block = job as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            Unit
        }

        /**
         * Kind 14 turns a drag delta into a scroll offset. The packed delta is copied into a
         * pointer value whose third argument is 1 for a horizontal config and 2 for any other
         * orientation. The result is then dispatched to the scroll dispatcher in first.
         */
        14 -> {
            val packedSize = (value as DragEvent.Delta).packed
            val offset =
                if ((second as ScrollConfig).orientation == Orientation.Horizontal) {
                    PointerEvent.copy(0.0f, 0.0f, 1, packedSize)
                } else {
                    PointerEvent.copy(0.0f, 0.0f, 2, packedSize)
                }
            (first as ScrollDispatcher).dispatch(1, offset)
            Unit
        }

        else -> {
            // Any other kind adds two elements to the descriptor builder, named first and second
            // in that order. Each takes its descriptor from the serializer in the matching slot.
            val builder = value as ContextScope
            ContextScope.element(builder, "first", (first as KSerializer<*>).descriptor, false, 12)
            ContextScope.element(builder, "second", (second as KSerializer<*>).descriptor, false, 12)
            Unit
        }
    /**
     * Builds the kind-5 dispatcher over the cancel callback and handle, which the dropdown
     * semantics case reads back as first and second.
     */
    constructor(
        flag: Boolean,
        text: String,
        subtitle: String,
        hint: String,
        callback: CancelBookingCallback,
        handle: Handle,
    ) : this(5, callback, handle)

