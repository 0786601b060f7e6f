/*
 * Runs one of four jobs chosen by kind, with the three slots cast differently per branch. Any kind
 * other than 0, 1 or 2 runs the last branch, which passes a string and a config to a consumer.
 * Kind 0 picks between two runnables by the released flag. Kind 1 queries subscription purchases
 * behind a crash shield. Kind 2 passes the c fields of two operations and two fields of a
 * transition effect to FragmentTransition.a.
 */
package app.tasks5

import android.content.Context
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.DefaultSpecialEffectsController
import app.billing.BillingClientWrapper
import app.billing.BillingConstants
import app.billing.BillingWrapper
import app.config.StringConsumer
import app.belvera.CrashShield
import app.tasks.BillingClientLifecycle
import com.google.firebase.remoteconfig.internal.b_2
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Runs one of several small tasks, selected by [kind], on the three captured values.
 */
class TaskRunnable(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) : java.lang.Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // released is read when run executes, not when this runnable is built. True runs
                // second, false runs third.
                if ((first as BooleanOperator).released) {
                    (second as Runnable).run()
                } else {
                    (third as Runnable).run()
                }
            }
            1 -> {
                val obj = first as ObjectRef?
                val version = second as BillingConstants.ClientVersion?
                val context = third as Context?
                if (!CrashShield.isShielded(BillingWrapper::class.java)) {
                    try {
                        // Null captured values fail inside the try so the crash shield handles them.
                        val lifecycle = BillingClientLifecycle(3, version!!, context!!)
                        (obj!!.a as BillingClientWrapper).queryPurchases(BillingConstants.ProductType.SUBS, lifecycle)
                    } catch (th: Throwable) {
                        CrashShield.shield(BillingWrapper::class.java, th)
                    }
                }
            }
            2 -> {
                val fragment = first as androidx.fragment.app.SpecialEffectsController.Operation
                val fragment2 = second as androidx.fragment.app.SpecialEffectsController.Operation
                // third is cast once here, and Kotlin smart-casts it, so the next line reads n
                // from the same TransitionEffect.
                val navOptions = (third as DefaultSpecialEffectsController.TransitionEffect).o
                val navOptions2 = third.n
                FragmentTransition.a(fragment.c, fragment2.c, navOptions, navOptions2)
            }
            else -> {
                val config = third as b_2?
                val consumer = first as StringConsumer
                // Both the string and the config may be null and are passed to accept as they are.
                val str = second as String?
                consumer.accept(str, config)
            }
        }


    }
}
