// Cases of the R8-merged UnaryCallbackDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.text.Editable
import android.view.View
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import bookingdialogs.PreBookDialog
import bookings.model.LightBooking
import checkoutmodel.ConsentOption
import app.checkout.PreBookCheckoutScreen
import app.checkout3.PoeCheckoutViewModel
import checkoutviewmodel.PreBookCheckoutViewModel.PaymentPlanState
import checkoutviews.ViewClickListener
import checkoutviews.VoucherViews
import com.soldevex.data.model.Result
import com.soldevex.feature.checkout.data.model.domain.CheckoutEnd
import com.soldevex.feature.checkout.data.model.domain.ParkingVoucher
import com.soldevex.feature.checkout.ui.activity.MonthlyPaymentPlanActivity
import com.soldevex.feature.checkout.ui.activity.PaymentPlanContent
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.StartStopCheckoutActivity
import com.soldevex.feature.home.HomeFragment
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.customersheet.CustomerSheetViewModel
import com.stripe.android.link.ui.verification.VerificationViewState
import com.stripe.android.link.verification.DefaultLinkInlineInteractor
import com.stripe.android.paymentsheet.CardUpdateParams
import com.stripe.android.paymentsheet.ui.DefaultUpdatePaymentMethodInteractor
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodElement
import com.stripe.android.uicore.elements.SectionSingleFieldElement
import com.stripe.android.uicore.elements.TextFieldUIKt
import com.stripe.android.uicore.forms.FormFieldEntry
import app.requests.Request
import app.ui.binding.ResultsBinding
import app.ui.binding.ScreenBinding
import events.Action
import app.action.EventBuilder
import app.routing.DispatchLambda
import outcomes.Outcome
import payment.PaymentMethod2
import viewmodels.PreBookDialogViewModel.NavCommand
import viewmodels.SearchInputDebounce
import viewmodels.SearchTask
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.ui.android.conversation.composer.MessageComposerView
import kotlinx.coroutines.launch
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.LiveRegionMode
        /**
         * Case 1 switches the checkout screen's status view off and yields Unit, so the caller
         * gets no value back.
         */
        1 -> {
            (target as PreBookCheckoutScreen).statusView.setActive(false)
            Unit
        }
        3 -> {
            // Case 3 renders a payment plan state onto the pre-book checkout summary. The spinner
            // and its label appear only when at least one plan exists. The underline, the dropdown
            // icon and the click handling need more than one plan, so a single plan is shown but
            // cannot be changed.
            val s = p1 as PaymentPlanState
            val activity = target as PreBookCheckoutActivity
            val planBinding = (activity.binding as ScreenBinding).summary.paymentPlan
            val plans = s.plans
            planBinding.spinnerPaymentPlan.visibility = if (plans.isNotEmpty()) View.VISIBLE else View.GONE
            planBinding.txtSpinnerPaymentPlanLabel.visibility = if (plans.isNotEmpty()) View.VISIBLE else View.GONE
            // For example, with exactly one plan selectable is false: the underline and the
            // dropdown icon are hidden, and the spinner stays visible but disabled.
            val selectable = plans.size > 1
            planBinding.spinnerPaymentPlanUnderline.visibility = if (selectable) View.VISIBLE else View.GONE
            planBinding.imgPaymentPlanDropdown.visibility = if (selectable) View.VISIBLE else View.GONE
            val spinner = planBinding.spinnerPaymentPlan
            spinner.isEnabled = selectable
            val selectedPlan = s.selectedPlan
            // When the state asks for the picker, the monthly plan screen is launched with the
            // selected months and the full plan list. The months value is null if nothing is
            // selected.
            if (s.showPlanPicker) {
                val args = MonthlyPaymentPlanActivity.Args(selectedPlan?.months, plans)
                activity.paymentPlanLauncher.a(args, null)
            }
            if (selectedPlan != null) {
                val months = selectedPlan.months
                // The months count is passed both as the plural quantity and as the format
                // argument, so the chosen plural form matches the number shown.
                spinner.text = activity.resources.getQuantityString(2131951652, months, months)
            }
            if (selectable) {
                // A listener is attached only when the list is selectable. With one plan, no
                // listener is set here.
                spinner.setOnClickListener(ViewClickListener(1, activity, s))
            }
            // The compose view content is set on every state, after the views above, so it
            // receives the same state s.
            val content = PaymentPlanContent(s, activity)
            (activity.binding as ScreenBinding).paymentPlanComposeView
                .setContent(androidx.compose.runtime.internal.ComposableLambdaImpl(2078045666, true, content))
            Unit
        }
        4 -> {
            // Case 4 starts the checkout task in the activity's lifecycle scope, which ties the
            // task to the activity's lifecycle.
            val activity = target as StartStopCheckoutActivity
            activity.lifecycleScope.launch(block = StartStopCheckoutActivity.CheckoutTask(activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            Unit
        }
        5 -> {
            val editable = p1 as Editable?
            val view = target as MessageComposerView
            // Case 5 runs on each change to the composer text. It calls c(true) only for non-blank
            // text, then always passes the trimmed text to the callback.
            if (editable != null && editable.isNotBlank()) {
                view.c(true)
            }
            view.i.d.invoke(editable.toString().trim())
            Unit
        }
        6 -> {
            (target as G0.c_2).h?.invalidate()
            Unit
        }
        7 -> {
            val layout = p1 as androidx.compose.ui.text.TextLayoutResult
            (target as androidx.compose.runtime.MutableFloatState).floatValue = layout.b.f(0)
            Unit
        }
        9 -> {
            // Case 9 takes a builder from b and adds a PairCallbackDispatcher that carries the
            // screen and the view. It returns a new value built from that builder.
            val b = p1 as Tq.a_2
            val view = target as ConversationScreenView
            val screen = view.a.y.s
            val builder = b.a()
            builder.a(PairCallbackDispatcher(6, screen, view))
            Tq.a_2(builder)
        }
        10 -> {
            // Case 10 is a match predicate: two payment methods match when their ids are equal,
            // whatever their other fields hold.
            val pm = p1 as PaymentMethod2
            val holder = target as PaymentMethod2
            pm.id == holder.id
        }
        11 -> {
            val opt = p1 as ConsentOption
            // Case 11 copies the current checkout details, replacing the end date with the one
            // from the chosen consent option. When the live data holds null, it stays null.
            val vm = target as PoeCheckoutViewModel
            val liveData = vm.checkoutDetailsLiveData
            liveData.value = liveData.value?.let { value ->
                value.copy(endDateTime = (opt.selectedEnd as CheckoutEnd.EndDateTime).dateTime)
            }
            Unit
        }
        12 -> {
            val dismiss = p1 as Request
            val d = target as PreBookDialog
            // Case 12 maps a navigation command to a handled flag. Confirm, Cancel and Dismiss
            // each close the dialog and return true. Any other request returns false and leaves
            // the dialog open.
            if (dismiss == NavCommand.Confirm) {
                val booking = d.viewModel.booking
                if (booking != null) {
                    // Confirm navigates to the booking's location only when a booking is loaded,
                    // but it closes the dialog in either case.
                    d.externalNavigationManager.navigateTo(booking.listing.location)
                }
                d.dismiss()
                true
            } else if (dismiss == NavCommand.Cancel) {
                if (d.viewModel.booking != null) {
                    // Cancel and Dismiss notify the listener only when a booking exists. If the
                    // listener is null, the dialog just closes.
                    d.listener?.onCancel()
                }
                d.dismiss()
                true
            } else if (dismiss == NavCommand.Dismiss) {
                if (d.viewModel.booking != null) {
                    d.listener?.onDismiss()
                }
                d.dismiss()
                true
            } else {
                false
            }
        }
        13 -> {
            // Case 13 stores the picked date. A null millisecond value clears the selection. A
            // converted date that fails the check on state.a also becomes null through takeIf.
            val ms = p1 as Long?
            val state = target as androidx.compose.material3.DatePickerStateImpl
            state.f.value = ms?.let { it ->
                state.c.b(it).takeIf { candidateMs -> state.a.s(candidateMs.a) }
            }
            Unit
        }
        14 -> {
            // Case 14 makes the node an assertive live region, which asks accessibility services
            // to announce its changes at once. It also uses the target string as the pane title.
            val ivDefault = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            ivDefault.liveRegion = LiveRegionMode.Assertive
            val uri = target as String
            ivDefault.paneTitle = uri
            Unit
        }
        15 -> {
            // Case 15 places the target placeable at offset 0, 0 within the placement scope.
            Placeable.PlacementScope.v(p1 as Placeable.PlacementScope, target as Placeable, 0, 0)
            Unit
        }
        17 -> {
            // Case 17 turns an action result into an event entry. A success outcome adds a
            // DispatchLambda and a failure outcome adds a ValueCallbackDispatcher, each carrying
            // that outcome.
            val scope = p1 as EventBuilder
            val holder = target as Action.ActionResult
            when (val r = holder.outcome) {
                is Outcome.Success -> scope.add(DispatchLambda(13, r))
                is Outcome.Failure -> scope.add(ValueCallbackDispatcher(11, r))
            }
            Unit
        }
        18 -> {
            val query = p1 as String?
            val vm = target as SearchInputDebounce
            // Case 18 handles each query change after calling i(null) on any previous job. A query
            // of four or more characters sets the state to Loading and starts a new search. A
            // shorter or null query shows the default results at once. Example: "par" shows the
            // defaults, while "park" starts a search.
            vm.searchJob?.i(null)
            if (query != null && query.length >= 4) {
                vm.searchState.value = Result.Loading
                // The new job is kept in searchJob, so the next query change reaches it through
                // the call at the top of this case.
                vm.searchJob = vm.viewModelScope.launch(block = SearchTask(vm, query, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            } else {
                vm.searchState.value = Result.Success(vm.defaultResults)
            }
            Unit
        }
        19 -> {
            // Case 19 matches a light booking to a full booking by id alone.
            val b = p1 as LightBooking
            val holder = target as Booking
            b.id == holder.id
        }
        20 -> {
            // Case 20 stores the input in upper case. Kotlin's uppercase() uses the invariant
            // locale, so the stored text does not depend on the device language.
            val upper = (p1 as String).uppercase()
            @Suppress("UNCHECKED_CAST")
            val holder = target as androidx.compose.runtime.MutableState<String>
            holder.value = upper
            Unit
        }
        /**
         * Cases 21 to 27 pass the target and the argument unchanged to static library helpers and
         * return whatever those helpers return.
         */
        21 -> CustomerSheetViewModel.j0(target as CustomerSheetViewModel, p1 as Function1<*, *>)
        22 -> DefaultLinkInlineInteractor.h(target as Throwable, p1 as VerificationViewState)
        23 -> DefaultUpdatePaymentMethodInteractor.c(
            target as DefaultUpdatePaymentMethodInteractor,
            p1 as CardUpdateParams
        )
        24 -> ChallengeActivity.a0(target as ChallengeActivity, p1 as Boolean)
        25 -> SetAsDefaultPaymentMethodElement.b(target as SetAsDefaultPaymentMethodElement, p1 as Boolean)
        26 -> SectionSingleFieldElement.a(target as SectionSingleFieldElement, p1 as FormFieldEntry)
        27 -> TextFieldUIKt.u(target as n1.o_2, p1 as ComposeLocals)
        28 -> {
            val fragment = target as HomeFragment
            val binding = fragment.binding
            // The composition strategy is set on the coordinator view before setContent. The
            // content lambda receives both the fragment and the argument.
            binding.coordinator.setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.a_2.a)
            val content = N0.d2_2(1, fragment, p1)
            binding.coordinator.setContent(androidx.compose.runtime.internal.ComposableLambdaImpl(729597777, true, content))
            Unit
        }
        else -> {
            // The default branch applies a scroll delta within bounds and returns the part
            // actually applied. Example: with offset 30, maximum 100 and delta 90, the sum is 120,
            // so 70 is applied and the offset ends at 100. With delta -50, the sum is -20, so -30
            // is applied and the offset ends at 0.
            val v = p1 as Float
            val st = target as LayoutItem
            // Clamp the delta so the offset stays between 0 and the maximum.
            val sum = st.offset.c() + v
            val applied = when {
                sum > st.maximum.c() -> st.maximum.c() - st.offset.c()
                sum < 0f -> -st.offset.c()
                else -> v
            }
            // The branch returns applied rather than v, so the caller learns how much of the delta
            // was consumed.
            st.offset.i(st.offset.c() + applied)
            applied
        }
