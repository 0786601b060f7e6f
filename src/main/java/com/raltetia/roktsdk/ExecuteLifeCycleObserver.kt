package com.raltetia.roktsdk

import android.content.Context
import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Ties one execute to the lifecycle of the screen that asked for it: when that screen is destroyed,
 * the execute's listeners and its lifecycle entry are dropped from the application state.
 * Registration is posted to the main looper, as Lifecycle.addObserver must run there.
 */
class ExecuteLifeCycleObserver(
    context: Context,
    private val applicationStateRepository: ApplicationStateRepository,
    private val partnerInfo: PartnerDataInfo,
    private val processLifecycle: Lifecycle,
    private val lifecycle: Lifecycle?,
) : DefaultLifecycleObserver {
    init {
        Handler(context.mainLooper).post {
            (lifecycle ?: processLifecycle).addObserver(this@ExecuteLifeCycleObserver)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        partnerInfo.timeStampedViewName?.let {
            applicationStateRepository.removeEventListeners(it)
            applicationStateRepository.clearExecuteLifecycle(it)
        }
        owner.lifecycle.removeObserver(this)
    }
}
