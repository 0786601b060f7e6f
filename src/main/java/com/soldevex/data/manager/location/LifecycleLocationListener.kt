package com.soldevex.data.manager.location

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.location.LocationResult

import location.BaseLocationCallback

import logging.AppLogger

import permission.PermissionResultListener

internal abstract class LifecycleLocationListener : BaseLocationCallback(), LifecycleEventObserver, PermissionResultListener {

    /**
     * Holds the owner's lifecycle only between ON_CREATE and ON_DESTROY and is null outside that
     * window.
     */
    private var lifecycle: Lifecycle? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        throw NullPointerException()
    }

    /**
     * Events other than create, start, stop and destroy fall through and are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                AppLogger.log(logTag(), "attach lifecycle")
                lifecycle = source.lifecycle
                throw NullPointerException()
            }
            Lifecycle.Event.ON_START -> {
                AppLogger.log(logTag(), "start updates")
            }
            Lifecycle.Event.ON_STOP -> {
                AppLogger.log(logTag(), "stop updates")
                throw NullPointerException()
            }
            Lifecycle.Event.ON_DESTROY -> {
                AppLogger.log(logTag(), "detach lifecycle")
                lifecycle = null
                throw NullPointerException()
            }
            else -> {
            }
        }
    }

    override fun onLocationResult(locationResult: LocationResult) {
        // The base callback always runs first. A result with no last location stops here.
        super.onLocationResult(locationResult)

        locationResult.lastLocation?.let {
            throw NullPointerException()
        }
    }
}
