// Cases of the R8-merged SwitchedFunction0 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import auth.AuthViewModel
import app.checkout3.CheckoutViewModel
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.usermanagement.ui.fragment.LoginFragment
import com.stripe.android.financialconnections.FinancialConnectionsSheetConfiguration
import com.stripe.android.financialconnections.lite.repository.FinancialConnectionsLiteRepositoryImpl
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.paymentelement.confirmation.intent.IntentConfirmationModule
import com.stripe.android.paymentelement.embedded.form.FormActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncherFactory
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.paymentsheet.flowcontroller.FlowControllerFactory
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt
import com.stripe.android.shoppay.ShopPayViewModel
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import components.AnchoredState
import app.inject.ProviderHandle
import extension.ConversationExtensionScreen
import app.conversation.extension.ExtensionEvent
import geometry.PackedOffset
import lazyitems.ListState
import listingstate.ListingViewModel
import progress.StatusChecks
import progress.TaskGroup
import results.ResultRegistryOwner
import routes.ScreenArgs
import routes.ScreenEvent
import runtime.ValueState
import screens.ListingFragment
import selection.HandlePosition
import selection.TextSelectionManager
import styling.LayoutOutcome
import zendesk.ui.android.common.button.ButtonView
      /**
       * Each branch picks one behavior by case number, casts the single captured object to the
       * type that branch needs, and either returns a computed value or runs a side effect and
       * returns Unit. Several branches read state holders (layout, drag, list, checkout) when they
       * are invoked, so the result depends on the moment of the call rather than on when the
       * function was created. Branches 12 through 23 only pass the captured object to a static
       * helper and return what it produces. A captured object of the wrong type for the chosen
       * case fails at the cast.
       */
      0 -> {
        val placementController = captured as LinkTextScope
        // When the layout state holds no outcome or no input, the right side is null, and the
        // check passes only if the scope's text is also null.
        val isPlacementControllerSelectedPlacement = placementController.text == (placementController.layoutState.value as LayoutOutcome?)?.input?.text
        return isPlacementControllerSelectedPlacement
      }
      1 -> {
        val context = captured as ListingFragment
        // Null when the space, its address or the country is missing.
        val inRange = (context.getViewModel() as ListingViewModel).details.space.value?.address?.country
        // With no country known, the device's location check decides; for example, a null country
        // on a device in the US opens the web view with true.
        if (inRange == null && context.locationManager.isInUs()) {
          context.startActivity(WebViewActivity.Companion.newIntent(context, true))
          return Unit
        }
        // Otherwise the flag is true only for the exact code "US"; a null country on a device
        // outside the US also lands here and passes false.
        context.startActivity(WebViewActivity.Companion.newIntent(context, inRange == "US"))
        return Unit
      }
      2 -> {
        val viewModel = captured as AuthViewModel
        // Cancels any running refresh and load jobs before the dismissal event is posted; either
        // job may be null, and the safe calls then skip it.
        viewModel.refreshJob?.cancel(null)
        viewModel.loadJob?.cancel(null)
        viewModel.events.post(AuthViewModel.Event.Dismissed)
        return Unit
      }
      3 -> {
        val it = captured as HandlePosition
        val packed = it.packedOffset()
        // Both halves equal to the NaN pattern mark an unspecified position
        return (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
      }
      4 -> {
        val qualifiedOrNull = captured as ValueState
        // Wraps the packed Long of the state's current value again, so the caller gets a
        // PackedOffset read at the moment of the call.
        val value = (qualifiedOrNull.value as PackedOffset).packed
        return PackedOffset(value)
      }
      5 -> {
        val it = captured as TextSelectionManager
        val action = it.onAction
        // When onAction is null, nothing runs and Unit is still returned.
        action?.invoke()
        return Unit
      }
      7 -> {
        val qualifiedOrNull2 = captured as ConversationExtensionScreen
        val conversationExtensionViewModel = qualifiedOrNull2.conversationExtensionViewModel
        // Dismissal is routed through the view model's event handler and does not act on the
        // screen directly.
        conversationExtensionViewModel.onEvent(ExtensionEvent.Dismiss)
        return Unit
      }
      8 -> {
        val snapState = captured as AnchoredState
        // A drag target already set takes priority; otherwise the target is computed from the
        // current offset with zero velocity, and when that offset is NaN the current value is
        // returned unchanged.
        val qualifiedOrNull3 = snapState.dragTarget.value ?: run {
          val initialIndexPos = snapState.offsetState.floatValue()
          val current = snapState.currentValueState
          if (!initialIndexPos.isNaN())
            snapState.computeTarget(initialIndexPos, 0.0f, current.value)
          else current.value
        }
        return qualifiedOrNull3
      }
      11 -> {
        val args = captured as ScreenArgs.WithId
        // Turns id-bearing arguments into an Open event that carries the same id.
        return ScreenEvent.Open(args.id)
      }
      12 -> {
        val database = captured as androidx.room.G_2
        return androidx.room.G_2.a(database)
      }
      13 -> {
        val configuration = captured as FinancialConnectionsSheetConfiguration
        return FinancialConnectionsLiteRepositoryImpl.a(configuration)
      }
      14 -> {
        val activity = captured as GooglePayPaymentMethodLauncherActivity
        return GooglePayPaymentMethodLauncherActivity.P(activity)
      }
      15 -> {
        val provider = captured as ProviderHandle
        return IntentConfirmationModule.Companion.b(provider)
      }
      16 -> {
        val activity = captured as FormActivity
        return FormActivity.Q(activity)
      }
      17 -> {
        val value = captured as String
        return PaymentLauncherFactory.a(value)
      }
      18 -> {
        val activity = captured as PaymentSheetActivity
        return PaymentSheetActivity.S(activity)
      }
      19 -> {
        val registryOwner = captured as ResultRegistryOwner
        return FlowControllerFactory.a(registryOwner)
      }
      20 -> {
        val screen = captured as PaymentSheetScreen.SelectSavedPaymentMethods
        return PaymentSheetScreen.SelectSavedPaymentMethods.i(screen)
      }
      21 -> {
        val interactor = captured as PaymentMethodVerticalLayoutInteractor
        return PaymentMethodVerticalLayoutUIKt.d(interactor)
      }
      22 -> {
        val viewModel = captured as ShopPayViewModel
        return ShopPayViewModel.h0(viewModel)
      }
      23 -> {
        val activity = captured as ChallengeActivity
        return ChallengeActivity.R(activity)
      }
      24 -> {
        val bookView = captured as CheckoutViewModel
        // The step is read from the state holder at call time; the cast fails if the state value
        // is not a UiState.
        val step = (bookView.stateHolder.state.value as CheckoutViewModel.UiState).step
        when (step) {
          // The Vehicle step posts an event for observers, while the Duration and Payment steps
          // call the view model directly.
          CheckoutViewModel.Step.Vehicle -> {
              bookView.events.post(CheckoutViewModel.Event.OpenVehicle)
          }
          CheckoutViewModel.Step.Duration -> {
              bookView.onDurationStep()
          }
          CheckoutViewModel.Step.Payment -> {
              bookView.onPaymentStep()
          }
          else -> {
              // Reached only by a step outside these three, which ends the call with an exception.
              throw NoWhenBranchMatchedException()
          }
        }
        return Unit
      }
      25 -> {
        val qualifiedOrNull5 = captured as LoginFragment
        qualifiedOrNull5.getLoginViewModel().onSubmit()
        return Unit
      }
      26 -> {
        val buttonView = captured as ButtonView
        buttonView.e.a.invoke()
        return Unit
      }
      27 -> {
        val qualifiedOrNull6 = captured as TaskGroup
        // Returns false unless at least one item is finished, so an empty group gives false even
        // though all() on an empty list would give true.
        val any = qualifiedOrNull6.items.any { StatusChecks.isFinished(it.status) }
        if (!any) return false
        // Once a finished item is present, the result is true only if every item is finished or
        // skipped; for example, finished plus skipped gives true, and finished plus any status
        // that is neither gives false.
        return qualifiedOrNull6.items.all { StatusChecks.isSkipped(it.status) || StatusChecks.isFinished(it.status) }
      }
      else -> {
        val listState = captured as ListState
        // Every case number not listed above, including 6, 9 and 10, lands here, expects a
        // ListState and returns the index of its current scroll position.
        return listState.scrollPosition.index()
      }
