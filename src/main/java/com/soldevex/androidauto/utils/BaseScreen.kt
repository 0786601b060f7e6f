package com.soldevex.androidauto.utils

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.j_2
import com.soldevex.jp.R
import errorscreen.ErrorScreenFactory
import loader.CarServiceLoader
import logging.AppLogger
import offline.NoConnectionScreen

/**
 * Base android auto screen class
 */
abstract class BaseScreen<T>(
    carContext: CarContext,
    application: Application,
    c: Class<T>
) : Screen(carContext), j_2 {

    /**
     * Loaded once, when the screen is constructed, from the Application rather than the car
     * context.
     */
    val service: T = CarServiceLoader.load(application, c)

    /**
     * Broadcast receiver listening for car complete action and showing error screen
     * if user profile is not completed
     */
    val carCompleteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the extra reads as false, so it counts as an incomplete profile
            // and can push the error screen.
            val isCarComplete = intent.getBooleanExtra("CAR_COMPLETE", false)
            AppLogger.instance.e("Is car complete: $isCarComplete")
            val screenManager = carContext.getCarService(ScreenManager::class.java)
            // The size check keeps at least one entry in a after d().
            if (isCarComplete && screenManager.a() is ErrorScreenFactory && screenManager.a.size > 1) {
                screenManager.d()
            } else if (!isCarComplete && screenManager.a.size <= 4 && screenManager.a() !is ErrorScreenFactory) {
                carContext.getCarService(ScreenManager::class.java)
                    .e(
                        ErrorScreenFactory(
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
            // A missing extra reads as false and is treated as disconnected.
            val isConnected = intent.getBooleanExtra("IS_CONNECTED", false)
            AppLogger.instance.e("Connection status: $isConnected")
            val screenManager = carContext.getCarService(ScreenManager::class.java)
            val stack = screenManager.a
            if (isConnected) {
                if (stack.size > 0 && screenManager.a() is NoConnectionScreen) {
                    carContext.getCarService(ScreenManager::class.java).b()
                }
            } else if (stack.size < 5 && screenManager.a() !is NoConnectionScreen) {
                carContext.getCarService(ScreenManager::class.java)
                    .e(NoConnectionScreen(carContext))
            }
        }
    }

    /**
     * Both receivers registered here are unregistered in j; keep the two lists in step.
     */
    override fun a(owner: LifecycleOwner) {
        carContext.registerReceiver(carCompleteReceiver, IntentFilter("CAR_PROFILE_COMPLETE"))
        carContext.registerReceiver(connectionReceiver, IntentFilter("CONNECTION_STATUS"))
    }

    override fun b(owner: LifecycleOwner) {

    }

    final override fun g() {

    }

    final override fun h(owner: LifecycleOwner) {

    }

    final override fun n(owner: LifecycleOwner) {

    }

    final override fun j(owner: LifecycleOwner) {
        carContext.unregisterReceiver(carCompleteReceiver)
        carContext.unregisterReceiver(connectionReceiver)
    }

    /**
     * Client app string resource
     */
    fun getStringResource(resId: Int): String = carContext.getString(resId)
}
