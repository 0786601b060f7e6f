/*
 * Base class for car app screens that resolves a Hilt entry point of type T from the application
 * and changes the screen stack in response to two broadcasts from within the app. While it
 * observes a lifecycle, onResume registers one receiver for profile completion and one for
 * connection status, and onDestroy unregisters both. Each receiver pushes or pops a single message
 * screen. Every push or pop is guarded by the screen on top and the stack depth, so repeated
 * broadcasts do not stack copies of the same screen.
 */
package app.car.screen

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.StringRes
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.car.message.MessageScreen
import app.car.templates.LongMessageScreen
import com.soldevex.R
import dagger.hilt.android.EntryPointAccessors
import logging.AppLogger

abstract class EntryPointScreen<T>(
    carContext: CarContext,
    application: Application,
    entryPoint: Class<T>
) : Screen(carContext), DefaultLifecycleObserver {

    /**
     * Resolved once at construction from the application's Hilt component.
     */
    val entryPointInstance = EntryPointAccessors.fromApplication(application, entryPoint)

    /** The resolved entry point, under the name the screens use. */
    val component: T get() = entryPointInstance

    /** The car app's application context. */
    val applicationContext: Context get() = carContext.applicationContext

    /**
     * Handles CAR_PROFILE_COMPLETE broadcasts; a missing CAR_COMPLETE extra reads as false, so it
     * counts as an incomplete profile.
     */
    private val carCompleteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isCarComplete = intent.getBooleanExtra("CAR_COMPLETE", false)
            AppLogger.e("Is car complete: $isCarComplete")
            val carContext = this@EntryPointScreen.carContext
            val screenManager = carContext.getCarService(ScreenManager::class.java)

            // Example: a complete profile with the invitation on top and a stack of 2 pops back to
            // the root, while with a stack of 1 the invitation is the root and stays. An
            // incomplete profile with a stack of 5 pushes nothing.
            if (isCarComplete && screenManager.top is LongMessageScreen && screenManager.stackSize > 1) {
                // The profile is complete, so the invitation screen is no longer needed.
                screenManager.popToRoot()
            } else if (!isCarComplete && screenManager.stackSize <= 4 && screenManager.top !is LongMessageScreen) {
                // The profile is incomplete: show the invitation screen unless the stack is already deep.
                carContext.getCarService(ScreenManager::class.java).push(
                    LongMessageScreen(
                        carContext,
                        resolveString(R.string.you_ve_received_an_invitation_to_set_up_your_car_profile),
                        resolveString(R.string.simply_fill_out_the_form_on_the_app_and_you_re_all_set)
                    )
                )
            }
        }
    }

    /**
     * Handles CONNECTION_STATUS broadcasts; a missing IS_CONNECTED extra counts as disconnected.
     */
    private val connectionStatusReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isConnected = intent.getBooleanExtra("IS_CONNECTED", false)
            AppLogger.e("Connection status: $isConnected")
            val carContext = this@EntryPointScreen.carContext
            val screenManager = carContext.getCarService(ScreenManager::class.java)
            if (isConnected) {
                // Only the connection message is popped, so reconnecting never removes any other
                // screen.
                if (screenManager.stackSize > 0 && screenManager.top is MessageScreen) {
                    carContext.getCarService(ScreenManager::class.java).pop()
                }
            } else if (screenManager.stackSize < 5 && screenManager.top !is MessageScreen) {
                carContext.getCarService(ScreenManager::class.java).push(MessageScreen(carContext))
            }
        }
    }

    fun resolveString(@StringRes id: Int): String {
        return carContext.getString(id)
    }

    fun getString(@StringRes id: Int): String = resolveString(id)

    /**
     * Shows the resolved text as a short car toast.
     */
    fun showToast(@StringRes id: Int) {
        val text = resolveString(id)
        CarToast.makeText(carContext, text, CarToast.LENGTH_SHORT).show()
    }

    /**
     * Removes the two receivers that onResume registered.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        carContext.unregisterReceiver(carCompleteReceiver)
        carContext.unregisterReceiver(connectionStatusReceiver)
    }

    /**
     * The suppression covers the flag passed to registerReceiver below.
     */
    @SuppressLint("WrongConstant")
    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        val carCompleteIntentFilter = IntentFilter("CAR_PROFILE_COMPLETE")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app, and
        // ContextCompat applies that flag across API levels.
        ContextCompat.registerReceiver(carContext, carCompleteReceiver, carCompleteIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        val carConnectionStatusIntentFilter = IntentFilter("CONNECTION_STATUS")
        ContextCompat.registerReceiver(carContext, connectionStatusReceiver, carConnectionStatusIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

}
