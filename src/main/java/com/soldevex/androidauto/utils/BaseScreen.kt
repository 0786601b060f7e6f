/*
 * Gives car screens a shared base that fetches a typed Hilt entry point from the application and
 * edits the car screen stack in response to two broadcasts from within the app. onResume registers
 * both receivers with the car context, and onDestroy unregisters them. One receiver shows or
 * clears an incomplete-profile message based on the CAR_COMPLETE extra. The other shows or clears
 * a no-connection screen based on the IS_CONNECTED extra.
 */
package com.soldevex.androidauto.utils

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import com.soldevex.jp.R
import app.car.templates.LongMessageScreen
import dagger.hilt.android.EntryPointAccessors
import logging.AppLogger
import app.car.message.MessageScreen

/**
 * Base android auto screen class
 */
abstract class BaseScreen<T>(
    carContext: CarContext,
    application: Application,
    type: Class<T>
) : Screen(carContext), DefaultLifecycleObserver {

    /**
     * This is resolved once, at construction, from the application's Hilt component, so type must
     * name an entry point interface that the component implements.
     */
    val service: T = EntryPointAccessors.fromApplication(application, type)

    /**
     * Broadcast receiver listening for car complete action and showing error screen
     * if user profile is not completed
     */
    val carCompleteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra reads as false, so an intent without it counts as an incomplete
            // profile.
            val isCarComplete = intent.getBooleanExtra("CAR_COMPLETE", false)
            AppLogger.e("Is car complete: $isCarComplete")
            val screenManager = carContext.getCarService(ScreenManager::class.java)
            // The size check keeps at least one entry in the stack after popToRoot().
            if (isCarComplete && screenManager.top is LongMessageScreen && screenManager.stackSize > 1) {
                // This clears everything above the root screen, including the message screen on
                // top.
                screenManager.popToRoot()
            } else if (!isCarComplete && screenManager.stackSize <= 4 && screenManager.top !is LongMessageScreen) {
                // A push happens only when the stack holds four or fewer screens and the message
                // is not already on top, so repeated broadcasts add it at most once.
                carContext.getCarService(ScreenManager::class.java)
                    .push(
                        LongMessageScreen(
                            carContext,
                            getStringResource(R.string.auto_incomplete_profile_description),
                            getStringResource(R.string.auto_incomplete_profile_title)
                        )
                    )
            }
        }
    }

    /**
     * Broadcast receiver listening for connection status changes and showing
     * the no connection screen while disconnected
     */
    val connectionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra reads as disconnected.
            val isConnected = intent.getBooleanExtra("IS_CONNECTED", false)
            AppLogger.e("Connection status: $isConnected")
            val screenManager = carContext.getCarService(ScreenManager::class.java)
            val stack = screenManager.screenStack
            if (isConnected) {
                // Reconnecting pops exactly one screen, and only when the no-connection screen is
                // on top; for example, [root, list, message] becomes [root, list].
                if (stack.size > 0 && screenManager.top is MessageScreen) {
                    carContext.getCarService(ScreenManager::class.java).pop()
                }
            } else if (stack.size < 5 && screenManager.top !is MessageScreen) {
                // A push happens only while fewer than five screens are stacked and this screen
                // isn't already on top.
                carContext.getCarService(ScreenManager::class.java)
                    .push(MessageScreen(carContext))
            }
        }
    }

    /**
     * Both receivers registered here are unregistered in onDestroy; keep the two lists in step.
     */
    override fun onResume(owner: LifecycleOwner) {
        // RECEIVER_NOT_EXPORTED limits both receivers to broadcasts sent from within this app.
        ContextCompat.registerReceiver(carContext, carCompleteReceiver, IntentFilter("CAR_PROFILE_COMPLETE"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(carContext, connectionReceiver, IntentFilter("CONNECTION_STATUS"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    /**
     * Pause, stop and start are final no-ops, so subclasses cannot hook them, while onCreate stays
     * overridable.
     */
    final override fun onPause(owner: LifecycleOwner) {

    }

    final override fun onStop(owner: LifecycleOwner) {

    }

    final override fun onStart(owner: LifecycleOwner) {

    }

    final override fun onDestroy(owner: LifecycleOwner) {
        // Unregistering a receiver that isn't registered throws IllegalArgumentException, so this
        // relies on onResume having run.
        carContext.unregisterReceiver(carCompleteReceiver)
        carContext.unregisterReceiver(connectionReceiver)
    }

    /**
     * Client app string resource
     */
    fun getStringResource(resId: Int): String = carContext.getString(resId)
}
