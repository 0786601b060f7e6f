/*
 * Hands the nearing-max-stay broadcast to NearingMaxStayService as queued background work and
 * ignores every other action.
 */
package com.soldevex.data.manager.receivers

import advertising.logInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService

class NearingMaxStayReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // With a null context or intent there is nothing to enqueue, so the broadcast is dropped.
        if (context == null || intent == null) return
        logInfo("MaxStayAlarm", "onReceive")
        // The received intent itself becomes the queued work item.
        if (intent.getAction() == "com.soldevex.jp.action.NEARING_MAX_STAY") {
            // 1001 is the job id of the nearing-max-stay work
            JobIntentService.enqueueWork(context, ComponentName(context, NearingMaxStayService::class.java), 1001, intent)
        }
    }
}
