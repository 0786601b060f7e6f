package com.soldevex.base.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * An [ActivityResultContract] for returning [String] from an Activity. Child classes create the [Intent] and can pass a different [key] to distinguish between different [String] values that may be returned.
 *
 */
abstract class StringResultContract<I>(
    /** the [Intent] extra key to use to and from the parent and result activity */
    val key: String = "data"
) : ActivityResultContract<I, String?>() {

    /**
     * Returns null when the result is not RESULT_OK, when no Intent came back, or when the Intent
     * has no extra under key.
     */
    final override fun parseResult(resultCode: Int, intent: Intent?): String? {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getStringExtra(key)
        } else {
            null
        }
    }

}
