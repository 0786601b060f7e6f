package app.tasks

import animation.AnimatableDrawable
import app.ui.binding.DateTimePickerBinding
import kotlin.jvm.functions.Function0

class MultiTaskRunnable(val case: Int, val target: Any?): Runnable {

    override fun run() {
        when (case) {
            3 -> {
                run {
                    (target as Function0<*>)()
                }
            }

            4 -> {
                run {
                    (target as DateTimePickerBinding).scrollContainer.smoothScrollBy(0, 600);
                }
            }

            else -> {
                run {
                    (target as AnimatableDrawable).start()
                }
            }

        }
    }

}
