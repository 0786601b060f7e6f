/*
 * Base screen that routes view-model events, errors and result states to the injected
 * ErrorDialogController, and wires a 3DS web-view launcher and a Stripe Google Pay setup step.
 * onCreate registers the dialog controller as a lifecycle observer and adds a request handler that
 * drops any pending 3DS callback; onDestroy removes both. The accelerometer is looked up in
 * onCreate, listened to only between onResume and onPause, and strong shakes are throttled before
 * the debug router is touched. Permission requests go out through onNames, and every result is
 * fanned out to the registered permission listeners.
 */
package app.dialog2

import com.soldevex.jp.R

import app.camera3.AnalyticsTracker
import app.camera3.FeatureFlagSource
import app.callback.NameCallback
import app.callback.ResultCallback
import app.dialog5.AlertDialogV2
import app.dialog5.AutoDismissImageDialog
import app.dialog5.InfoDialog
import app.requests.RequestHandler
import app.requests.RequestSource
import app.threeds.ThreeDsResult
import app.ui6.ErrorDialogController
import app.viewstate.ErrorSink
import app.viewstate.ResultState
import app.viewstate.StateConsumer
import analytics.AnalyticsProvider
import advertising.logInfo
import checkout.model2.CheckoutContractResult
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.common.ui.activity.ThreeDSOneWebViewActivity
import com.soldevex.data.model.domain.soldevex.GooglePayPaymentMethodData
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import payment.PaymentToken
import ui.host.RequestFunction
import ui.viewmodel.BaseViewModel
import keyboard.KeyboardUtils
import insets.EdgeToEdgeHelper
import androidx.core.app.ActivityCompat
import systembars.makeFlagsTransparent
import ri.AppContainer
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import kotlin.math.sqrt

abstract class BaseActivity : AppCompatActivity(), NameCallback, RequestSource , StateConsumer,
    ErrorSink, SensorEventListener {
    private lateinit var sensorManager: SensorManager
    private var accelerometer: Sensor? = null
    /**
     * Starts at zero, so the first qualifying shake always passes the interval check.
     */
    private var lastShakeTime: Long = 0
    /**
     * Milliseconds, compared against the difference of two System.currentTimeMillis readings.
     */
    private val shakeInterval = 800 // Минимальный интервал между встряхиваниями
    lateinit var appContainer: AppContainer
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var dialogHandler: ErrorDialogController
    @Inject lateinit var debugRouter: DebugRouter
    @Inject lateinit var featureFlagManager: FeatureFlagSource

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Set by a screen before it launches threeDSLauncher, and called at most once per result.
     */
    var pendingDismissCallback: ((ThreeDsResult) -> Unit)? = null

    var stripe: Stripe? = null
    /**
     * Written by handleGooglePayToken before Stripe is called; StripeSetupResultCallback reads it
     * on success, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var stripeGoogleTokenChallengeData: Pair<PaymentToken, GooglePayPaymentMethodData>
    private val requests = arrayListOf<RequestHandler>()
    /** The request handlers subclasses register (the list [getRequests] hands out). */
    val callbacks: ArrayList<RequestHandler> get() = requests
    private val permissionListeners = arrayListOf<ResultCallback>()

    /**
     * Registered during field initialisation, which satisfies the rule that launchers are
     * registered before the activity reaches STARTED.
     */
    val threeDSLauncher = registerForActivityResult(
        ThreeDSOneWebViewActivity.ThreeDSOneWebViewActivityResultContract(),
        ActivityResultCallback { threeDSResult ->
            pendingDismissCallback?.invoke(threeDSResult.callback)
            // Cleared after the call so a later result cannot run the same callback a second time.
            pendingDismissCallback = null
        }
    )

    /** The injected dialog controller (screens call dialogController().showX()). */
    fun dialogController(): ErrorDialogController = dialogHandler

    /** Shows [message] in a long snackbar over this screen's content; no message, no snackbar. */
    fun showSnackbar(message: String?) {
        if (message == null) return
        com.google.android.material.snackbar.Snackbar.make(findViewById(android.R.id.content), message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()
    }

    /**
     * The activity serves as both lifecycle owner and receiver for navigation, dialog and loader
     * events.
     */
    fun bindViewModel(viewModel: BaseViewModel) {
        viewModel.observeNavigation(this, this)
        viewModel.observeDialogs(this, this)
        viewModel.observeLoaders(this, this)
    }

    private fun handleNotificationExtra() {
        if (intent.hasExtra("extra_notify_type")) {
            val extra = intent.getStringExtra("extra_notify_type").toString()
            logInfo("BaseActivity", "notification type: $extra")
            analytics.logTimedEvent(R.string.JPNotificationClicked, mapOf("notification" to extra), AnalyticsProvider.FIREBASE)
            // Removing the extra ensures the click is logged only once, even if the same intent is
            // handled again.
            intent.removeExtra("extra_notify_type")
        }
    }

    protected fun handleGooglePayToken(paymentToken: PaymentToken, googlePayPaymentMethodData: GooglePayPaymentMethodData) {
        stripeGoogleTokenChallengeData = (paymentToken to googlePayPaymentMethodData)
        // The non-null assertion throws if the token carries no raw payload, and that happens
        // after the pair has already been stored.
        val tokenJson = paymentToken.rawPayload!!
        val stripe = Stripe(
            context = this,
            publishableKey = PaymentConfiguration.getInstance(this).publishableKey
        ).also { this.stripe = it }
        stripe.handleNextActionForSetupIntent(
            this,
            tokenJson
        )
    }

    override fun showError(action: (() -> Unit)?, error: Throwable) {
        dialogHandler.handleError(action, error)
    }

    override fun accept(event: ResultState) {
        when (event) {
            is ResultState.ShowResult -> dialogHandler.showProgressDialog(cancellable = event.cancelable)
            is ResultState.HiddenResult -> dialogHandler.dismissDialogs()
            is ResultState.CompleteResult -> {
                dialogHandler.dismissDialogs()
                // Dialogs are dismissed first so the progress dialog does not stay under the image
                // dialog; a message resource takes priority over the plain message.
                AutoDismissImageDialog.show(
                    this,
                    if (event.messageRes != null) getString(event.messageRes) else event.message
                )?.setOnDismissListener { event.callback?.invoke() }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Not used
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let { intent ->
            val result: CheckoutContractResult? =
                intent.getParcelableExtra<CheckoutContractResult>("EXTRA_DATA")

            result?.let {
                // A search kick-off result is passed back to the caller with the same intent, so a
                // chain of BaseActivity screens unwinds until one that is a MainActivity handles
                // it.
                if (result.kickOffSearch && this !is MainActivity) {
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(window)
        handleNotificationExtra()
        lifecycle.addObserver(dialogHandler)
        // As in BaseFragment, a request routed to this activity drops the pending 3DS callback.
        requests.add(RequestFunction {
            // Any request routed through this activity cancels the pending 3DS callback, so a late
            // 3DS result is ignored.
            pendingDismissCallback = null
        })
        window.makeFlagsTransparent()

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Null on devices without an accelerometer; onResume then registers nothing.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    override fun onDestroy() {
        super.onDestroy()
        currentFocus?.let {
            KeyboardUtils.hideKeyboard(it)
        }
        pendingDismissCallback = null
        // Reading the property fails fast when the container was never injected
        appContainer
        lifecycle.removeObserver(dialogHandler)
        // Clearing the list releases the handlers, including the one added in onCreate.
        requests.clear()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNotificationExtra()
    }

    override fun onPause() {
        super.onPause()
        // Unregistering when nothing was registered is harmless, so this also covers the case of
        // no accelerometer.
        sensorManager.unregisterListener(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Listeners get every result whatever its request code, so each one must check the
        // permissions it cares about.
        permissionListeners.forEach {
            it.onResult(
                permissions,
                grantResults
            )
        }
    }

    override fun onResume() {
        super.onResume()
        accelerometer?.also { sensor ->
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            // For an accelerometer event, the values hold acceleration along x, y and z in m/s².
            val x = it.values[0]
            val y = it.values[1]
            val z = it.values[2]

            // Нормализуем значения ускорения
            val gravity = 9.80665f
            val gX = x / gravity
            val gY = y / gravity
            val gZ = z / gravity

            // Вычисляем общую силу ускорения
            val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)

            // Проверяем, превышает ли сила определенный порог (2.7G в данном случае)
            if (gForce > 2.7) {
                val now = System.currentTimeMillis()
                // Проверяем, прошло ли достаточно времени с момента последнего встряхивания
                if (now - lastShakeTime >= shakeInterval) {
                    lastShakeTime = now
                    // Reading the property fails fast when the router was never injected
                    debugRouter
                }
            }
        }
    }

    override fun showSheet(builder: InfoDialog.Builder) {
        dialogHandler.showAlertDialog(builder)
    }

    override fun showMaterialError(error: Throwable, action: Int?, result: (() -> Unit)?) {
        dialogHandler.handleAlertError(error, action, result)
    }

    override fun showBuilder(builder: AlertDialogV2.Builder) {
        dialogHandler.showErrorDialog(builder)
    }

    override fun getRequests(): ArrayList<RequestHandler> = requests

    override fun onNames(permissions: Array<String>) {
        // The request code passed here is not checked when the results come back in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions, 10001)
    }
}
