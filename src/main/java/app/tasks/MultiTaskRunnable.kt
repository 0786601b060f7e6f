/*
 * Calls target as a Function0 when case is 3, and otherwise starts it as an Animatable.
 */
package app.tasks

import android.graphics.drawable.Animatable
import kotlin.jvm.functions.Function0

/**
 * Every case other than 3, including 0, casts target to Animatable.
 */
class MultiTaskRunnable(val case: Int, val target: Any?): Runnable {

    override fun run() {
        when (case) {
            3 -> {
                run {
                    (target as Function0<*>)()
                }
            }

            else -> {
                run {
                    (target as Animatable).start()
                }
            }

        }
    }

}
