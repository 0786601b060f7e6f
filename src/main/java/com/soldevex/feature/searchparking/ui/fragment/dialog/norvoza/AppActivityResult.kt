package com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/** A picker's answer to the screen that opened it, under that screen's request code. */
sealed class AppActivityResult {
    abstract val requestCode: Int

    /** A value was picked: [data] holds it. */
    data class Result(override val requestCode: Int, val data: Bundle) : AppActivityResult()

    /** The picker was left without picking. */
    data class CancelResult(override val requestCode: Int) : AppActivityResult()
}

/**
 * Hands picker answers to the screen that opened the picker's activity, as that activity's result: a
 * picked value returns RESULT_OK with the extras the activity was opened with (the place and times)
 * and the picked values over them; a cancel returns RESULT_CANCELED. The activity then closes, so the
 * answer reaches its caller.
 */
class ActivityResultManager(private val activity: Activity) {
    fun handle(result: AppActivityResult) {
        when (result) {
            is AppActivityResult.Result -> activity.setResult(
                Activity.RESULT_OK,
                Intent().putExtras(activity.intent.extras ?: Bundle()).putExtras(result.data),
            )
            is AppActivityResult.CancelResult -> activity.setResult(Activity.RESULT_CANCELED)
        }
        activity.finish()
    }
}

/** The result manager of a fragment that is still attached to its activity. */
val Fragment.activityResultManager: ActivityResultManager?
    get() = activity?.let { ActivityResultManager(it) }
