package com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** A picker's answer to the screen that opened it, under that screen's request code. */
sealed class AppActivityResult {
    abstract val requestCode: Int

    /** A value was picked: [data] holds it. */
    data class Result(override val requestCode: Int, val data: Bundle) : AppActivityResult()

    /** The picker was left without picking. */
    data class CancelResult(override val requestCode: Int) : AppActivityResult()
}

/**
 * Hands picker answers to the screen that opened the picker, as fragment results under
 * [requestKey] of the request code; a cancel is an empty bundle.
 */
class ActivityResultManager(private val fragmentManager: FragmentManager) {
    fun handle(result: AppActivityResult) {
        val data = when (result) {
            is AppActivityResult.Result -> result.data
            is AppActivityResult.CancelResult -> Bundle()
        }
        fragmentManager.setFragmentResult(requestKey(result.requestCode), data)
    }

    companion object {
        fun requestKey(requestCode: Int): String = "activity_result_$requestCode"
    }
}

/** The result manager of a fragment that is still added to its fragment manager. */
val Fragment.activityResultManager: ActivityResultManager?
    get() = if (isAdded) ActivityResultManager(parentFragmentManager) else null
