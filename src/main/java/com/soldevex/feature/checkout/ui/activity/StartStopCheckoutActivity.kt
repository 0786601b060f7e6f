/*
 * Hosts the start/stop parking checkout screen. onCreate registers navigation handlers, tracks a
 * checkout view, inflates the data-binding layout and wires it to the view model. Observers, the
 * activity-result launchers and onActivityResult feed view model data and results into
 * onEventReceived or straight into view model calls. When a session begins or resumes,
 * showActiveSession rebuilds the same layout into the active-session UI and startCountdown keeps
 * at most one timer, which onStop cancels and onStart restarts. onResume calls beginSession with
 * the current intent's checkout model each time, or calls finishWithResult when there is none.
 */
package com.soldevex.feature.checkout.ui.activity

import android.animation.LayoutTransition
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import referral.AuthRepository
import app.launcher.RegistrationIntentFactory as AuthNavigation
import bindings.ActivityStartStopCheckoutBinding
import bindings.VehicleCellBinding
import app.callbacks.ActionHandler
import app.activityresult.BaseCheckoutActivity
import app.activityresult.OptionsHolder as ReminderTimeInput
import app.activityresult.SmsPreferencesInput
import app.checkout5.StartStopCheckoutFormModel as CheckoutModel
import app.checkout3.CheckoutNavigationHandler as AuthNavigationHandler
import com.soldevex.feature.checkout.data.model.StartStopCheckoutModel
import app.checkout3.CheckoutView.CheckoutEvent
import app.checkout3.CheckoutNavigationViewModel as CheckoutNavigationHandler
import checkoutvm.PendingListingAction
import checkoutvm.SessionNavigationHandler
import app.checkout3.NavigatorActionHandler
import app.checkout3.StartStopCheckoutViewModel
import com.soldevex.feature.checkout.data.model.CheckoutType
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import app.ui4.EnvConfig as AppConfig
import app.checkout4.PostCheckoutActionsController.PostCheckoutActionsRouter
import app.consent.ConsentNavigation
import dagger.hilt.android.AndroidEntryPoint
import dialogs.createDialog
import app.dialog2.dialogManager
import app.ui6.show
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.booking3.VehicleLookupItem as LookupVehicle
import navigation.ActionNavigationHandler
import ui.host.ActivityHost as ActivityNavigator
import org.joda.time.DateTime
import app.payment.ParcelPaymentMethod as SelectionParcel
import app.payment.toDomain
import checkout.model2.CheckoutEnd
import bookings.session.ActiveStartStopSession as ParkingSession
import bookings.session.currentDuration
import app.format.MessageFormatter as JpTextFactory
import advertising.MainHandler as TimerFactory
import app.activityresult.InjectedViewModelActivity
import app.activityresult.ActionRunnable
import analytics.checkout.trackInitiatedCheckout as trackCheckoutViewed
import app.payment.intent.UserManager
import app.notification.NotificationLauncher
import app.ui.ClickActionListener
import app.callbacks.CallbackDispatcher
import app.activityresult.MultiResultHandler
import data.model.response.ReminderTime
import com.soldevex.jp.R

@AndroidEntryPoint
class StartStopCheckoutActivity : InjectedViewModelActivity<StartStopCheckoutViewModel, StartStopCheckoutModel>() {

    @Inject
    lateinit var timerFactory: TimerFactory

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var jpTextFactory: JpTextFactory

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var authNavigation: AuthNavigation

    @Inject
    lateinit var auth_internal: AuthRepository

    @Inject
    lateinit var consentNavigation: ConsentNavigation

    @Inject
    lateinit var homeNavigation: NotificationLauncher

    /**
     * Assigned in onCreate only after the layout is set up; showError, the observers and event
     * handling all read it, so they rely on onCreate having reached that point.
     */
    lateinit var binding: ActivityStartStopCheckoutBinding

    /** The request handlers this screen registers (the activity's callbacks). */
    val navigationHandlers get() = callbacks
    /**
     * Null means no countdown is running; startCountdown creates a timer only while this is null,
     * and onStop cancels and clears it.
     */
    var countdownTimer: TimerFactory.Timer? = null
    var sessionLoaded = false

    fun smsPreferencesLauncher(): ActivityResultLauncher<SmsPreferencesInput> = smsPreferencesLauncher

    /**
     * Launchers are registered in field initializers, during construction, as
     * registerForActivityResult requires. A null result is ignored and any other result goes to
     * onEventReceived, which is also true of the two launchers below.
     */
    override val smsPreferencesLauncher: ActivityResultLauncher<SmsPreferencesInput> =
        registerForActivityResult(SmsPreferencesContract()) { result ->
            result?.let { onEventReceived(it) }
        }

    val smsReminderTimeLauncher: ActivityResultLauncher<ReminderTimeInput> =
        registerForActivityResult(SmsReminderTimeSelectorContract()) { result ->
            result?.let { onEventReceived(it) }
        }

    val registrationLauncher: ActivityResultLauncher<RegistrationConfig> =
        registerForActivityResult(RegistrationActivity.RegistrationActivityContract()) { result ->
            result?.let { onEventReceived(it) }
        }

    /**
     * Created lazily through viewModels(), scoped to this activity, so the same instance survives
     * configuration changes.
     */
    val createViewModel: StartStopCheckoutViewModel by viewModels()

    override fun createViewModel(): StartStopCheckoutViewModel = createViewModel

    override fun showError(retry: (() -> Unit)?, error: Throwable) {
        // The slide-to-stop control is reset before the error shows, so the user can slide again
        // after a failed stop.
        binding.slideStopSession.resetSlider()
        super.showError(retry, error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each handler gets its own ActivityNavigator over this activity.
        navigationHandlers.add(CheckoutNavigationHandler(ActivityNavigator(this)))
        navigationHandlers.add(ActionNavigationHandler { finish() })
        navigationHandlers.add(SessionNavigationHandler(ActivityNavigator(this), this))
        navigationHandlers.add(NavigatorActionHandler(ActivityNavigator(this), this))

        navigationHandlers.add(
            AuthNavigationHandler(
                authNavigation,
                ActivityNavigator(this),
                this,
                CheckoutType.START_STOP
            )
        )

        navigationHandlers.add(
            PostCheckoutActionsRouter(
                ActivityNavigator(this),
                lifecycleScope,
                {
                    // Consent sync runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed first.
                    lifecycleScope.launch {
                        (viewModel as StartStopCheckoutViewModel).userConsent.sync()
                    }
                },
                consentNavigation
            )
        )

        // Null when the extra is missing; tracking then happens only if the model also has a
        // listing id, and the last argument is true for an unauthenticated user.
        val checkoutModel = intent.getParcelableExtra<CheckoutModel>("extra_checkout_model")
        checkoutModel?.listingId?.let { listingId ->
            trackCheckoutViewed(
                analytics,
                CheckoutType.START_STOP,
                listingId.toInt(),
                !userManager.authState.isAuthenticated()
            )
        }
        setUpWindow()

        // This local binding is passed to showActiveSession below because the binding field is not
        // assigned until after that call.
        val binding = ActivityStartStopCheckoutBinding.inflate(layoutInflater)
        // Setting the lifecycle owner lets LiveData used in layout expressions update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel as StartStopCheckoutViewModel
        binding.textFactory = jpTextFactory

        binding.actionLayout.setOnClickListener(ClickActionListener(1, this))

        // An intent that already carries a current session booking id opens straight into the
        // active-session layout, with no animation.
        if (checkoutModel?.currentSessionBookingId != null) {
            showActiveSession(binding, isAnimated = false)
        }

        binding.vehicleCell.cellButton.setOnClickListener {
            (viewModel as StartStopCheckoutViewModel).onVehicleClicked()
        }

        this.binding = binding
        setContentView(binding.root)

        setSupportActionBar(this.binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = null
        }
        // Called last, after the binding field is assigned, which the observer callbacks read.
        initViewModel()
    }

    override fun observeViewModel() {
        (viewModel as StartStopCheckoutViewModel).checkoutSummary.observe(this) {
            // The vehicle cell is redrawn from the summary's current value on every emission, not
            // from the emitted item.
            updateVehicleCell(binding.vehicleCell, viewModel as StartStopCheckoutViewModel)
        }
        (viewModel as StartStopCheckoutViewModel).registrationConfig.observe(this) { config ->
            registrationLauncher.launch(config)
        }
        (viewModel as StartStopCheckoutViewModel).reminderTimeSelection.observe(this) { input ->
            smsReminderTimeLauncher.launch(input)
        }
        (viewModel as StartStopCheckoutViewModel).reminderTimes.observe(this) { CallbackDispatcher(2, this)(it) }
        (viewModel as StartStopCheckoutViewModel).listing.observe(this) {
            // Re-evaluates every binding expression whenever the listing emits.
            binding.invalidateAll()
        }
        (viewModel as StartStopCheckoutViewModel).listing.observe(this) { ActionHandler(4, this).invoke(it) }
        (viewModel as StartStopCheckoutViewModel).sessionEvent.observe(this) { event ->
            onEventReceived(event)
        }
        (viewModel as StartStopCheckoutViewModel).stopSessionEvent.observe(this) { event ->
            onEventReceived(event)
        }
    }

    /**
     * Dispatches on the runtime type of the result or event; a type not matched here is ignored,
     * since the when has no else branch.
     */
    override fun onEventReceived(data: Any) {
        when (data) {
            is StartStopCheckoutViewModel.Action.ResumeSession -> {
                // A resumed session shows its layout without animation and does not push a
                // duration at once (isPending is false).
                startCountdown(data.session, isPending = false)
                showActiveSession(binding, isAnimated = false)
            }
            // A booking made goes to its confirmation, as a finished booking does in beginSession.
            is StartStopCheckoutViewModel.Action.OnBookingMade ->
                (viewModel as StartStopCheckoutViewModel).onEffect(StartStopCheckoutViewModel.Effect.ShowBookingConfirmation(data.booking))
            is StartStopCheckoutViewModel.Action.OnSessionBegan -> {
                startCountdown(data.activeStartStopSession, isPending = false)
                showActiveSession(binding, isAnimated = true)
                // Result code 2 is recorded for the caller once a session has begun.
                setResult(2)
            }
            is StartStopCheckoutViewModel.Action.Dismiss -> {
                // Re-enabling the action area does not bring back the click listener that
                // showActiveSession removed.
                binding.actionLayout.isEnabled = true
                binding.slideStopSession.resetSlider()
            }
            is CheckoutEvent.Auth.LoginRequired -> {
                // The dialog's callback finishes this activity.
                dialogManager.show(createDialog({ finish() }, this))
            }
            is ReminderTime -> MultiResultHandler(0, this).onActivityResult(data)
        }
    }

    /**
     * Neither hook supplies a value on this screen; both return null to the base class.
     */
    override fun getCheckoutConfig(): CheckoutEnd? = null

    override fun getStartDateTime(): DateTime? = null

    fun showActiveSession(binding: ActivityStartStopCheckoutBinding, isAnimated: Boolean) {
        // Visibility of the stop slider marks the layout as already switched, so a second call,
        // such as ResumeSession after onCreate switched it, does nothing.
        if (binding.slideStopSession.visibility == View.VISIBLE) return

        val binding_ = binding
        // A LayoutTransition animates the visibility and layout changes below; null turns
        // animation off. It is set on both containers before the changes so they pick it up.
        val transition = if (isAnimated) {
            LayoutTransition()
        } else {
            null
        }

        binding_.contentLayout.layoutTransition = transition
        binding_.container.layoutTransition = transition

        binding_.contentLayout.background = ColorDrawable(ContextCompat.getColor(this, android.R.color.white))
        binding_.sessionCard.root.background = ContextCompat.getDrawable(this, R.drawable.bg_session_card)

        val vehicleCell = binding_.vehicleCell
        // The casts assume a LinearLayout parent; any other parent would throw ClassCastException.
        val vehicleCellLayoutParams = vehicleCell.root.layoutParams as LinearLayout.LayoutParams
        vehicleCellLayoutParams.topMargin = 0
        vehicleCell.root.layoutParams = vehicleCellLayoutParams

        updateVehicleCell(vehicleCell, viewModel as StartStopCheckoutViewModel)

        // The checkout-only sections are hidden, leaving the vehicle cell, the number-plate space
        // and the session controls.
        binding_.summaryLayout.visibility = View.GONE
        binding_.paymentLayout.visibility = View.GONE
        binding_.listingLayout.visibility = View.GONE
        binding_.startSessionHint.visibility = View.GONE

        binding_.container.elevation = 0f
        val containerLayoutParams = binding_.container.layoutParams as LinearLayout.LayoutParams
        containerLayoutParams.topMargin = 0
        binding_.container.layoutParams = containerLayoutParams

        val numberPlateChangeSpace = binding_.numberPlateChangeSpace
        val numberPlateParams = numberPlateChangeSpace.layoutParams
        // 250dp is converted to pixels with the screen density, for example 250 × 2.0 = 500 px on
        // a density-2.0 display.
        numberPlateParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250f, resources.displayMetrics).toInt()
        numberPlateParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250f, resources.displayMetrics).toInt()
        numberPlateChangeSpace.layoutParams = numberPlateParams

        binding_.footerLayout.visibility = View.GONE
        binding_.termsText.visibility = View.GONE

        val actionLayout = binding_.actionLayout
        actionLayout.elevation = 0f
        actionLayout.background = null
        // After the switch the action area only hosts the session UI. The start click listener
        // set in onCreate is removed so tapping it no longer starts a session.
        actionLayout.isEnabled = false
        actionLayout.setOnClickListener(null)

        binding_.sessionTimerLabel.visibility = View.VISIBLE
        binding_.sessionTimer.visibility = View.VISIBLE
        binding_.stopSessionTitle.visibility = View.VISIBLE
        binding_.stopSessionSubtitle.visibility = View.VISIBLE
        binding_.slideStopSession.visibility = View.VISIBLE

        // Starts from a copy of the container's current constraints, pins the action area to the
        // container top and centres the number-plate space over the action area with a 250dp
        // height; applyTo then replaces the container's constraints.
        val constraintSet = ConstraintSet().apply {
            clone(binding_.container)
            connect(actionLayout.id, ConstraintSet.TOP, binding_.container.id, ConstraintSet.TOP)
            connect(numberPlateChangeSpace.id, ConstraintSet.TOP, actionLayout.id, ConstraintSet.TOP)
            connect(numberPlateChangeSpace.id, ConstraintSet.BOTTOM, actionLayout.id, ConstraintSet.BOTTOM)
            getConstraint(numberPlateChangeSpace.id).layout.topMargin = 0
            getConstraint(numberPlateChangeSpace.id).layout.bottomMargin = 0
            getConstraint(numberPlateChangeSpace.id).layout.mHeight =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250f, resources.displayMetrics).toInt()
        }
        constraintSet.applyTo(binding_.container)
    }

    fun updateVehicleCell(vehicleCell: VehicleCellBinding, viewModel: StartStopCheckoutViewModel) {

        // Both values come from the summary's current value, so they are null when no summary has
        // been emitted yet.
        val vehicle = viewModel.checkoutSummary.value?.vehicle
        val currentSession = viewModel.checkoutSummary.value?.currentSession
        val duration = currentSession?.let { currentDuration(it) }

        // isSeconds is true once the session has run five minutes or more; with no session it is
        // false. For example, at 4 minutes the change indicator shows and the cell stays enabled,
        // while at 5 minutes the indicator hides and the cell is disabled.
        val isSeconds = duration != null && duration.standardMinutes >= 5

        if (currentSession != null) {
            vehicleCell.root.background = ContextCompat.getDrawable(this, R.drawable.bg_vehicle_cell_active)
            vehicleCell.changeIndicator.visibility = if (isSeconds) View.GONE else View.VISIBLE
            vehicleCell.root.isEnabled = !isSeconds
        } else if (vehicle != null) {
            vehicleCell.root.background = ContextCompat.getDrawable(this, R.drawable.bg_card_selected)
        } else {
            vehicleCell.root.background = ContextCompat.getDrawable(this, R.drawable.bg_card_unselected)
        }
    }

    fun startCountdown(session: ParkingSession, isPending: Boolean) {
        // A timer is created only when none exists, so repeated calls never stack timers; a timer
        // that is already running keeps the session it was started with.
        if (countdownTimer == null) {
            val timer = TimerFactory.Timer(timerFactory.scheduler)
            timer.start(ActionRunnable(0, session, this)::run)
            countdownTimer = timer
        }

        // A pending start also pushes the session's current duration to the view model at once,
        // without waiting for the timer.
        if (isPending) {
            (viewModel as StartStopCheckoutViewModel).updateDuration(currentDuration(session), true)
        }
    }

    /** A vehicle picked in the vehicle sheet goes to the vehicle field (this screen's view model is no CheckoutView). */
    override fun onVehicleSelected(id: Int) = (viewModel as StartStopCheckoutViewModel).selectVehicle(vehicleId = id)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results arrive by request code; codes not listed here only reach the base class through
        // super.
        when (requestCode) {
            4 -> {
                // Result code 1 carries a lookup vehicle and RESULT_OK carries a Vehicle, both
                // under the "data" extra; a missing extra passes null to selectVehicle.
                if (resultCode == 1) {
                    val lookupVehicle = data?.getParcelableExtra<LookupVehicle>("data")
                    (viewModel as StartStopCheckoutViewModel).selectVehicle(lookupVehicle)
                } else if (resultCode == RESULT_OK) {
                    val vehicle = data?.getParcelableExtra<Vehicle>("data")
                    (viewModel as StartStopCheckoutViewModel).selectVehicle(vehicle)
                }
            }
            3 -> {
                if (resultCode == RESULT_OK) {
                    val startStopViewModel = viewModel as StartStopCheckoutViewModel
                    val listing = startStopViewModel.listing.value
                    if (listing != null) {
                        // The pending action is set before the listing reload is started; with no
                        // current listing nothing happens.
                        startStopViewModel.pendingAction =
                            PendingListingAction(startStopViewModel, false, listing, true)
                        startStopViewModel.loadListing(listing.id, true)
                    }
                }
            }
            5 -> {
                if (resultCode == RESULT_OK && data != null) {
                    // A missing intent or a missing "data" extra is ignored; otherwise the parcel
                    // is converted to its domain form before selection.
                    data.getParcelableExtra<SelectionParcel>("data")
                        ?.let { selection ->
                            val selectionDomain = selection.toDomain()
                            (viewModel as StartStopCheckoutViewModel).selectionDelegate.select(selectionDomain)
                        }
                }
            }
            6 -> {
                // Consent is synced whatever the result code.
                lifecycleScope.launch {
                    (viewModel as StartStopCheckoutViewModel).userConsent.sync()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent lets onResume, which runs next, read the new extras; getIntent
        // would otherwise keep returning the old one. For a new intent, beginSession therefore
        // runs here and again in onResume.
        setIntent(intent)
        val checkoutModel = intent.getParcelableExtra<CheckoutModel>("extra_checkout_model")
        if (checkoutModel != null) {
            (viewModel as StartStopCheckoutViewModel).beginSession(checkoutModel, true)
        }
    }

    override fun onPause() {
        // Open dialogs are dismissed before the activity leaves the foreground.
        dialogHandler.dismissDialogs()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume from the latest intent. Without a checkout model the screen
        // closes with a result instead.
        val checkoutModel = intent.getParcelableExtra<CheckoutModel>("extra_checkout_model")
        if (checkoutModel != null) {
            (viewModel as StartStopCheckoutViewModel).beginSession(checkoutModel, true)
        } else {
            finishWithResult()
        }
    }

    override fun onStart() {
        super.onStart()

        (viewModel as StartStopCheckoutViewModel).checkoutSummary.value?.currentSession?.let { session ->
            startCountdown(session, isPending = true)
        }
    }

    override fun onStop() {
        super.onStop()
        countdownTimer?.job?.cancel()
        // Clearing the field lets the next startCountdown create a fresh timer.
        countdownTimer = null
    }
}
