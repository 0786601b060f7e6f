/*
 * Launches SmsPreferencesActivity and maps its result code to a Boolean that is true only for the
 * code that activity sets before finishing.
 */
package com.soldevex.feature.checkout.ui.activity

import app.activityresult.SmsPreferencesInput
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class SmsPreferencesContract : ActivityResultContract<SmsPreferencesInput, Boolean>() {
    override fun createIntent(context: Context, input: SmsPreferencesInput): Intent =
        Intent(context, SmsPreferencesActivity::class.java).apply {
            // The flag is always false, so the launched screen shows the text label.
            putExtra("is_start_stop_extra", false)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            resultCode == 13377331
}
