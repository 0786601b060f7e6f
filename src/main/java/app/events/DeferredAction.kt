/*
 * Defers one of several unrelated actions until run() is called. An integer kind chooses the
 * action, and the stored target is cast to the type that kind expects. Kinds 0 to 9 each have a
 * case, and any other kind starts the target as a WorkQueue.WorkItem. A target of the wrong type
 * for its kind only fails, with ClassCastException, when run() executes.
 */
package app.events

import android.content.Intent
import host.HostActivity
import pipeline.ProcessingStage
import platform.WorkQueue
import scheduling.ScheduledJob
import sections.RescheduleSection
import transport.WorkScheduler

class DeferredAction : Runnable {
    val kind: Int
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Always produces kind 7 with the intent as target, so run() passes that intent to l_2.a.
     */
    constructor(messaging: com.google.firebase.messaging.l_2, intent: Intent) {
        kind = 7
        target = intent
    }

    override fun run() {
        when (kind) {
            // Only this kind accepts a null target, which skips the call. Every other kind casts
            // to a non-null type and throws on null.
            0 -> (target as androidx.camera.core.f_2?)?.h()
            1 -> (target as CaptureQueue).let {
                it.clearPending()
                it.processNext()
            }
            9 -> HostActivity.runPending(target as HostActivity)
            2 -> (target as ScheduledJob).execute()
            5 -> (target as ProcessingStage.Listener).finish()
            4 -> (target as Function0<*>).invoke()
            3 -> {
                val scheduler = target as WorkScheduler
                scheduler.guard.runGuarded(RescheduleSection(scheduler))
            }
            7 -> com.google.firebase.messaging.l_2.a(target as Intent)
            6 -> (target as com.facebook.c_2).a()
            8 -> (target as com.google.firebase.messaging.E_2).let {
                // Holds d's monitor while it iterates d, appending each element followed by c,
                // then commits the joined string under key b.
                synchronized(it.d) {
                    val edit = it.a.edit()
                    val str = it.b
                    val sb = StringBuilder()
                    val iterator = it.d.iterator()
                    while (iterator.hasNext()) {
                        sb.append(iterator.next() as String)
                        sb.append(it.c)
                    }
                    edit.putString(str, sb.toString()).commit()
                }
            }
            else -> (target as WorkQueue.WorkItem).start()
        }
    }
}
