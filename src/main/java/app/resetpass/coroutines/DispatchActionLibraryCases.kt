// Cases of the R8-merged DispatchAction that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.usermanagement.viewmodel.RegisterUserViewModel
import android.app.NotificationManager
import android.os.Build
import android.view.inputmethod.InputMethodManager
import app.account.VehicleItem
import app.analytics4.Ampli
import app.analytics4.EngagementEvent
import app.bundle.BundleParcelables
import app.camera3.NotificationHelper
import app.effects.IndicationNode
import app.events.SourceEvent
import app.indication.FilterBinding
import app.indication.IndicationHostCallback
import app.indication.IndicationHostNode
import app.login.buildRegistrationConfig
import app.mapping.TargetEvent
import app.requests.RequestStateHolder
import app.nodes.LocalValues
import app.pointer.PointerEvent
import app.position.PositionTracker
import app.screens.ScreenViewModel
import app.tasks2.ConnectionTask
import app.textinput.InputMethodHost
import app.textinput.InputSessionHost
import app.timepicker.HourFormat
import app.timepicker.HourState
import app.tracking.AmpliTracker
import app.units.ScreenDensity
import app.usermanagement.viewmodel.RegistrationViewModel
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.quavemex.AndroidAutoSetupActivity
import com.soldevex.feature.usermanagement.data.model.RegistrationModel
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.feature.usermanagement.ui.activity.SearchVehicleModelActivity
import com.soldevex.feature.usermanagement.ui.fragment.addpayment.AddCardPaymentFragment
import com.stripe.android.googlepaylauncher.GooglePayLauncherViewModel
import com.stripe.android.stripe3ds2.views.ChallengeFragment
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity

        /**
         * Reads the checkout fragment's form model from its arguments. On API 33 and up it goes
         * through BundleParcelables.getFormModel. Below that it uses the one-argument
         * getParcelable under the "formModel" key, which Android 13 deprecated.
         */
        1 -> {
          val arguments = (payload as PoeCheckoutFragment).arguments
          var formModel: Any? = null
          if (Build.VERSION.SDK_INT >= 33) {
            if (arguments != null) {
              formModel = BundleParcelables.getFormModel(arguments)
            }
          } else if (arguments != null) {
            formModel = arguments.getParcelable<PoeCheckoutFormModel>("formModel")
          }
          // The !! and the cast make a missing arguments bundle, or a missing or differently typed
          // model, throw instead of yielding null.
          formModel!! as PoeCheckoutFormModel
        }
        /**
         * Marks the host's input session active and answers true.
         */
        2 -> {
          (payload as InputSessionHost).session.setActive(true)
          true
        }
        /**
         * "input_method" is the value of Context.INPUT_METHOD_SERVICE, so the cast to
         * InputMethodManager matches what the system returns for that name.
         */
        3 ->
            (payload as InputMethodHost).view
                .getContext()
                .getSystemService("input_method") as InputMethodManager
        /**
         * Runs the function held at a.v of the conversation view, then answers Unit.
         */
        4 -> {
          (payload as ConversationScreenView).a.v.invoke()
          Unit
        }
        /**
         * Forwards to the activity's own back handling.
         */
        5 -> {
          (payload as ImageViewerActivity).onBackPressed()
          Unit
        }
        /**
         * Keeps the host node's indication in step with FilterBinding.local. While that local has
         * a value, one IndicationNode is built and delegated to, and later calls see
         * indicationNode set and do nothing. When the value is null, any existing node is
         * undelegated and the field cleared, so a later non-null value builds a fresh one.
         */
        7 -> {
          val local = FilterBinding.local
          val node = payload as IndicationHostNode
          if (LocalValues.currentValueOf(node, local) != null
          ) {
            if (node.indicationNode == null) {
              val callback = IndicationHostCallback(node)
              val task = ConnectionTask(10, node)
              val indication =
                  IndicationNode(node.interactionSource, node.bounded, node.radius, callback, task)
              node.delegate(indication)
              node.indicationNode = indication
            }
          } else {
            val indication =
                node.indicationNode
            if (indication != null) {
              node.undelegate(indication)
            }
            node.indicationNode = null
          }
          Unit
        }
        8 -> {
          val size = androidx.compose.material.a_2.b
          (payload as ScreenDensity).toPixels(size)
        }
        /**
         * "notification" is the value of Context.NOTIFICATION_SERVICE, so the cast to
         * NotificationManager matches what the system returns.
         */
        9 ->
            (payload as NotificationHelper).context
                .getSystemService("notification") as NotificationManager
        /**
         * Moves a PM hour back by 12, e.g. a current hour of 15 becomes 3; AM states are left
         * unchanged.
         */
        10 -> {
          val state = payload as HourState
          if (HourFormat.isPm(state)) {
            val hour = state.currentHour()
            state.updateHour(hour - 12)
          }
          Unit
        }
        /**
         * Cases 11 and 12 map source events to target events one to one: the basic event keeps its
         * value, the reservation event its id and label.
         */
        11 -> TargetEvent.Basic((payload as SourceEvent.Basic).value)
        12 ->
            { val event = payload as SourceEvent.ReservationEvent
              val label = event.label
              TargetEvent.Reservation(event.id, label) }
        13 -> GooglePayLauncherViewModel.Factory.b(payload as String)
        14 -> ChallengeFragment.N(payload as ChallengeFragment)
        15 ->
            {
              val ampli = (payload as AmpliTracker).ampli
              val event: EngagementEvent = EngagementEvent(5)
              Ampli.track(ampli, event)
              Unit
            }
        16 -> (payload as Iterable<*>).iterator()
        /**
         * Selects the first vehicle in the results when the UI state holds a non-empty list. A
         * null state, a null list or an empty list selects nothing.
         */
        17 -> {
          val viewModel = (payload as SearchVehicleModelActivity).viewModel
          val value = viewModel.uiState.value
          val vehicle: VehicleItem? =
              if (value?.vehicleResults != null) {
                (value.vehicleResults as List<VehicleItem>).getOrNull(0)
              } else {
                null
              }
          if (vehicle != null) {
            viewModel.selectVehicle(vehicle)
          }
          Unit
        }
        18 ->
            {
              val value = (payload as PositionTracker).coordinates.value
              // Fallback is two packed NaN floats, i.e. no known position.
              val position =
                  if (value != null) value.toWindowPosition(0L) else 9205357640488583168L
              PointerEvent(position)
            }
        /**
         * True when the add-card view model holds no pending card.
         */
        19 -> (payload as AddCardPaymentFragment).viewModel.pendingCard() == null
        /**
         * Redirects registration to login. The config comes from buildRegistrationConfig with only
         * the first flag true. The model carries the stored OAuth access token as
         * mergingAccessToken, or null when no token is stored.
         */
        21 -> {
          val config =
              RegistrationConfig.buildRegistrationConfig(true, false, false, false)
          val model = RegistrationModel()
          val viewModel = payload as RegistrationViewModel
          val oAuthToken = viewModel.userManager.authStore.getOAuthToken()
          model.mergingAccessToken = oAuthToken?.accessToken
          RequestStateHolder.RequestSender.send(viewModel, RegisterUserViewModel
              .NavigationEvent
              .RedirectToLogin(
              config,
              model))
          Unit
        }
        /**
         * Starts the activity's permission launcher for RECORD_AUDIO with no options.
         */
        22 -> {
          (payload as AndroidAutoSetupActivity)
              .permissionLauncher
              .launch("android.permission.RECORD_AUDIO", null)
          Unit
        }
        else -> {
          (payload as ScreenViewModel).setEnabled(false)
          Unit
        }
