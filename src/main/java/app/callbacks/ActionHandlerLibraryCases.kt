// Cases of the R8-merged ActionHandler that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.net.Uri
import android.text.TextUtils
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import app.action.ActionResult
import app.action.EventAction
import app.action.EventBuilder
import app.analytics.AnalyticsTracker
import app.analytics.TrackingEvent
import app.booking.flow.BookingRepository
import app.checkout.poa.PoaCheckoutViewModel
import app.checkout.ui2.CallbackDispatcher
import app.help.ViewVisibility
import app.home.listeners.LambdaDispatcher
import app.listing.data.maxBookingLengthFormatted
import app.nearby.ui.ResponseMapper
import app.payment.selection.SelectVehicleDialog
import app.precheckout.PreCheckoutViewModel
import app.registration.RegistrationConfigs
import app.requests.Request
import app.ui.compose.StartAndEndDateTimePickerViewModel
import app.ui.layout.PickerBindings
import com.google.android.gms.maps.model.LatLng
import com.soldevex.R
import com.soldevex.base.ui.fragment.BaseFragment
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.searchparking.ui.fragment.SearchPlaceFragment
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerFragment
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerViewModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.stripe.android.link.LinkActivityResult
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.addresselement.AutocompleteViewModel
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.l
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import com.stripe.android.uicore.navigation.PopUpToBehavior
import app.fragment.base.CallbackAdapter
import home.viewmodel.HighlightType
import org.joda.time.DateTime
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView
import androidx.compose.ui.semantics.contentDescription
import com.stripe.android.uicore.navigation.b
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.HandleState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
        /**
         * Yields the negation of containsKey: true only when the key taken from the destination is
         * absent from the target's collection, and false when it is already there.
         */
        1 -> {
            val destination = input as androidx.navigation.NavDestination
            (target as E3.l_2).l.containsKey(destination.d.e).not()
        }
        2 -> {
            // The new end date is derived from the input through two chained calls, and the view
            // model's end-date flow is then updated with it.
            val dateTime = input as DateTime
            val newEndDate = dateTime.b0().d0()
            val viewModel = target as StartAndEndDateTimePickerViewModel
            // The loop re-reads the flow's current value and calls b with that value and the new
            // date, repeating until b returns true. Only after that does the case yield Unit.
            do {
                val endDateFlow = viewModel.endDateFlow
                val current = endDateFlow.value
            } while (!endDateFlow.b(current, newEndDate))
            Unit
        }
        /**
         * Only an EmptyRequest is handled. For any other request type nothing happens and the case
         * yields false.
         */
        5 -> {
            val fragment = target as BaseFragment
            val request = input as Request
            var handled = false
            if (request is Request.EmptyRequest) {
                // Navigation goes through the parent fragment. When there is no parent, or it is
                // not a BaseFragment, the cast throws and the catch falls back to the activity's
                // back press. Either path ends with handled set to true.
                try {
                    val fragmentParent = fragment.parentFragment
                    (fragmentParent as BaseFragment).navigateBack()
                } catch (e: Exception) {
                    fragment.requireActivity().onBackPressed()
                }
                handled = true
            }
            handled
        }
        6 -> {
            // Appends the value read from the node's layout result to the given list and yields
            // true. When that result is null the list is left unchanged and the case yields false.
            val list = input as MutableList<Any?>
            val node = target as K0.g_2
            var added = false
            if (node.P.d() != null) {
                val layoutResult = node.P.d()
                list.add(layoutResult!!.a)
                added = true
            }
            added
        }
        7 -> {
            val selectedId = input as Int?
            val selectVehicleAdapter = (target as SelectVehicleDialog).adapter
            // With no adapter the selection is dropped. Otherwise the adapter stores the new id
            // first and then scans its items for the row to refresh.
            if (selectVehicleAdapter != null) {
                selectVehicleAdapter.selectedId = selectedId
                val iterator = selectVehicleAdapter.items.iterator()
                var index = 0
                // Walks the items, counting positions until one has the selected id. Example: ids
                // 4, 7, 9 with selectedId 7 give index 1, so row 1 is notified. When no item
                // matches, index is set to -1 before the single notify call.
                while (true) {
                    if (iterator.hasNext()) {
                        val id = iterator.next().id
                        if (selectedId == null || id != selectedId) {
                            index++
                            continue
                        }
                    } else {
                        index = -1
                    }
                    selectVehicleAdapter.notifyItemChanged(index)
                    break
                }
            }
            Unit
        }
        8 -> {
            // Rebuilds the connection-banner rendering. A builder starts from the incoming
            // rendering and takes the view's retry handler. Its state then passes through
            // StateUpdateHandler(8, view), and the new rendering built from it is the case's
            // value.
            val rendering = input as zendesk.ui.android.common.connectionbanner.a_2
            val builder = rendering.a()
            val view = target as ConversationScreenView
            val onRetryClicked = view.a.g
            builder.a = onRetryClicked
            val stateUpdate = StateUpdateHandler(8, view)
            builder.b = stateUpdate.invoke(builder.b) as zendesk.ui.android.common.connectionbanner.b_2
            zendesk.ui.android.common.connectionbanner.a_2(builder)
        }
        9 -> {
            val enabled = input as Boolean
            // Yields true only when the node holds a pending object. Its flag is set to the input
            // before the three follow-up calls on the node, so those calls run after the new value
            // is stored. Without a pending object nothing runs and the case yields false.
            val node = target as L0.m_2
            val pending = node.W
            var updated = false
            if (pending != null) {
                pending.c = enabled
                I1.i_2.f(node).S()
                I1.i_2.f(node).Q()
                I1.q_2.a(node)
                updated = true
            }
            updated
        }
        10 -> {
            val latLng = input as LatLng?
            val searchPlaceAdapter = (target as SearchPlaceFragment).adapter
            // Nothing changes when there is no adapter or the location equals the stored one,
            // including both being null. A new location is stored, and row 0 is refreshed only
            // while the adapter reports loading.
            if (searchPlaceAdapter != null && searchPlaceAdapter.currentLatLng != latLng) {
                searchPlaceAdapter.currentLatLng = latLng
                if (searchPlaceAdapter.isLoading) {
                    searchPlaceAdapter.notifyItemChanged(0)
                }
            }
            Unit
        }
        11 -> {
            val text = input as String
            // The input text is forwarded with the fixed highlight type ITERABLE_HIGHLIGHT,
            // whatever the text is.
            val callback = target as (String, HighlightType) -> Any?
            callback.invoke(text, HighlightType.ITERABLE_HIGHLIGHT)
            Unit
        }
        12 -> {
            val semanticsScope = input as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            // Sets the semantics content description to the string held as the target.
            run { semanticsScope.contentDescription = target as String }
            Unit
        }
        13 -> {
            val uiState = input as DailyDateTimePickerViewModel.UiState
            // Two states are handled. The initial state hides the quick-duration controls and the
            // start time, then shows the initial texts and time. An UntilState shows those
            // controls and loads the until time into both pickers. Any other state leaves the
            // screen unchanged.
            val isInitial = uiState == DailyDateTimePickerViewModel.UiState.InitialState
            val fragment = target as DailyDateTimePickerFragment
            if (isInitial) {
                // An analytics event is tracked each time the initial state is delivered.
                AnalyticsTracker.track(fragment.ampli, TrackingEvent(1))
                val binding = fragment.binding()
                binding.confirmButton.setText(fragment.getString(R.string.daily_fragment_initial_update))
                ViewVisibility.hide(binding.includeBinding.chipGroup)
                ViewVisibility.hide(binding.labelQuickDuration)
                ViewVisibility.hide(binding.startTime)
                ViewVisibility.hide(binding.quickSelector)
                PickerBindings.setTimePickerTime(binding.timePicker, fragment.pickerState().initialTime)
                binding.subtitleView.setText(fragment.getString(R.string.daily_fragment_initial_subtitle))
                fragment.updateQuickSelection(true)
            } else if (uiState is DailyDateTimePickerViewModel.UiState.UntilState) {
                val binding2 = fragment.binding()
                binding2.subtitleView.setText(fragment.getString(R.string.daily_fragment_subtitle_until_selected))
                binding2.confirmButton.setText(fragment.getString(R.string.confirm))
                ViewVisibility.show(binding2.quickSelector)
                ViewVisibility.show(binding2.includeBinding.chipGroup)
                ViewVisibility.show(binding2.labelQuickDuration)
                // resetDatePicker runs before setDateValue. Swapping them would make the reset
                // come after the until date is written.
                fragment.resetDatePicker()
                PickerBindings.setDateValue(binding2.datePicker, fragment.pickerState().untilTime)
                PickerBindings.setTimePickerTime(binding2.timePicker, fragment.pickerState().untilTime)
                // In the until state, whether quick selection is shown follows the state's own
                // flag, whereas the initial state always passes true.
                fragment.updateQuickSelection(uiState.showQuickSelection)
            }
            Unit
        }
        14 -> {
            val rendering = input as qq.a_2
            // Rebuilds the message-log rendering, handing CallbackDispatcher(13, view) to the
            // builder. The new rendering is the case's value.
            val builder = rendering.a()
            builder.a(CallbackDispatcher(13, target as MessageLogView))
            qq.a_2(builder)
        }
        15 -> {
            val layerScope = input as androidx.compose.ui.graphics.GraphicsLayerScope
            val state = target as androidx.compose.material3.SheetState
            // Computes how far the sheet's current value falls short of its limit, never going
            // negative. With current 300 and limit 500 the overflow is 200; with current 600 it is
            // 0.
            val current = state.d.j.c()
            val limit = state.d.e().e()
            val overflow =
                if (current < limit) limit - current else 0f
            // The value passed to t is h / (h + overflow), where h is the low 32 bits of c() read
            // as a float. With h 800 and overflow 200 it is 0.8, and with no overflow it is
            // exactly 1.
            layerScope.t(
                if (overflow > 0f) {
                    1 / ((Float.fromBits((layerScope.c() and 0xffffffffL).toInt()) + overflow) / Float.fromBits(
                        (layerScope.c() and 0xffffffffL).toInt()
                    ))
                } else {
                    1f
                }
            )
            layerScope.y0(Ra.b_2.e(0.5f, 0.0f))
            Unit
        }
        16 -> {
            // Follows the same rebuild pattern as case 8, for the conversation list. The state
            // passes through LambdaDispatcher(10, view), and the builder's other field is taken
            // from the view before a new rendering is made.
            val rendering = input as Kq.a_2
            val builder = rendering.a()
            val view = target as ConversationsListScreenView
            val stateUpdate = LambdaDispatcher(10, view)
            builder.b = stateUpdate.invoke(builder.b) as Kq.b_2
            builder.a = view.a.a
            Kq.a_2(builder)
        }
        17 -> {
            val eventBuilder = input as EventBuilder
            val payload = target as ActionResult.Payload
            // The event builder first gets an EventAction wrapping the payload. It then maps the
            // payload's source with ResponseMapper(12).
            eventBuilder.action(EventAction(11, payload))
            eventBuilder.mapResult(payload.source, ResponseMapper(12))
            Unit
        }
        19 -> {
            val vehicle = input as Vehicle
            val viewModel = target as PreCheckoutViewModel
            if (vehicle != null) {
                // Retries until compareAndSet succeeds, so a state written concurrently is re-read
                // rather than overwritten. Only a Ready state gets the new vehicle; any other
                // state is written back unchanged.
                do {
                    val stateFlow = viewModel.mutableUiState
                    val stateValue = stateFlow.value
                    var uiState = stateValue as PreCheckoutViewModel.UiState
                    val ready = uiState as? PreCheckoutViewModel.UiState.Ready
                    if (ready != null) {
                        uiState = ready.copy(selectedVehicle = vehicle)
                    }
                } while (!stateFlow.compareAndSet(stateValue, uiState))
            }
            Unit
        }
        20 -> {
            val list = input as List<Nothing>?
            if (list != null) {
                val repository = target as BookingRepository
                repository.geofencing.unregister(list)
                repository.geofencing.register(list)
            }
            Unit
        }
        /**
         * Cases 21 to 28 only cast the target and input, forward them to a static member and yield
         * its result.
         */
        21 -> LinkControllerInteractor.a(
            target as LinkActivityResult.Completed,
            input as LinkControllerInteractor.State
        )
        22 -> StripeApiRepository.i(
            target as StripeApiRepository,
            input as com.stripe.android.core.networking.ApiRequest.Options
        )
        23 -> AutocompleteViewModel.g0(
            target as AutocompleteViewModel,
            input as String
        )
        24 -> DefaultFlowController.c(
            target as DefaultFlowController,
            input as DefaultFlowController.State
        )
        25 -> DefaultPaymentMethodVerticalLayoutInteractor.Companion.d(
            target as BaseSheetViewModel,
            input as DisplayableSavedPaymentMethod
        )
        26 -> l(
            target as PaymentMethodVerticalLayoutInteractor,
            input as DisplayableSavedPaymentMethod
        )
        27 -> ChallengeFragment.K(
            target as ChallengeFragment,
            input as String
        )
        28 -> b(
            target as PopUpToBehavior.Route,
            input as z3.h0_2
        )
        else -> {
            val uri = input as Uri
            val pathSegments = uri.pathSegments
            // The booking id is the fourth path segment of the link.
            val bookingId = pathSegments.getOrNull(3)
            // Both checks are needed, because a digits-only id can still overflow Int. For
            // example, 99999999999 passes isDigitsOnly but toIntOrNull returns null, so the
            // callback is skipped rather than toInt throwing. A path /a/b/c/42 invokes the
            // callback with 42, and a path with fewer than four segments does nothing.
            if (bookingId != null && TextUtils.isDigitsOnly(bookingId) && bookingId.toIntOrNull() != null) {
                val id = bookingId.toInt()
                (target as CallbackAdapter).invoke(id)
            }
            Unit
        }
        19 -> {
            val value = input as TextFieldValue
            val text = value.a.d
            val state = target as LegacyTextFieldState
            val layoutText = state.j
            if (text != layoutText?.d) {
                state.k.value = HandleState.None
                val primaryFlag = state.t
                if (primaryFlag.value as Boolean) {
                    primaryFlag.value = false
                } else {
                    state.s.value = false
                }
            }
            val emptyRange = TextRange.b
            state.f(emptyRange)
            state.e(emptyRange)
            state.u.invoke(value)
            state.b.invalidate()
            Unit
        }
