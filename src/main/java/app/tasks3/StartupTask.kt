/*
 * Runs one of three startup jobs, chosen by taskId, on whatever thread executes it. In task 1,
 * each guarded step runs only if CrashShield has not yet shielded the class. A Throwable shields
 * that class, so later runs skip the step. A shielded or failed query yields null, and that null
 * is still passed to the logger.
 */
package app.tasks3

import android.content.Context
import app.belvera.CrashShield
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import java.util.concurrent.atomic.AtomicBoolean
import purchases.PurchaseLogger
import purchases.PurchaseQuery
import setup.DeferredSetup

internal class StartupTask(
    private val taskId: Int,
) : Runnable {

    override fun run() {

        when (taskId) {

            0 -> {
                AlarmManagerSchedulerBroadcastReceiver.a
            }

            1 -> {

                val applicationContext: Context = com.facebook.FacebookSdk.a()
                val purchases = PurchaseQuery.queryPurchases(applicationContext, PurchaseLogger.client)
                PurchaseLogger.logPurchases(PurchaseLogger.instance, applicationContext, purchases, false)

                val client = PurchaseLogger.client

                // Subscriptions are queried with the "subs" type and logged with the flag set to
                // true, while the earlier in-app purchase log uses false.
                val subscriptions: ArrayList<String>? = if (!CrashShield.isShielded(PurchaseQuery::class.java)) {
                    try {
                        val giddyUp = PurchaseQuery.instance
                        giddyUp.extractPurchases(
                            giddyUp.queryPurchasesOfType(
                                applicationContext,
                                client,
                                "subs"
                            )
                        )
                    } catch (e: Throwable) {
                        CrashShield.shield(PurchaseQuery::class.java, e)
                        null
                    }
                } else {
                    null
                }


                PurchaseLogger.logPurchases(PurchaseLogger.instance, applicationContext, subscriptions, true)
            }

            else -> {
                if (!CrashShield.isShielded(DeferredSetup::class.java)) {
                    try {
                        val started: AtomicBoolean = DeferredSetup.started
                        // The flag is set before start runs, so if start throws, later runs still
                        // see it set and do not retry.
                        if (!started.get()) {
                            started.set(true)
                            DeferredSetup.instance.start()
                        }
                    } catch (th: Throwable) {
                        CrashShield.shield(DeferredSetup::class.java, th)
                    }
                }
            }
        }
    }

}
