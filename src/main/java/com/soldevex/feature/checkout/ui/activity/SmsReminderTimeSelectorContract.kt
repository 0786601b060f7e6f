package com.soldevex.feature.checkout.ui.activity

import app.activityresult.OptionsHolder
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import data.model.response.ReminderTime

class SmsReminderTimeSelectorContract : ActivityResultContract<OptionsHolder, ReminderTime?>() {

    override fun createIntent(context: Context, input: OptionsHolder): Intent =
            Intent(context, SmsReminderTimeSelectorActivity::class.java).apply {
                // The key must match the one SmsReminderTimeSelectorActivity reads.
                putParcelableArrayListExtra("reminder_times_mins_list_extra", input.options)
            }

    /**
     * The result code is ignored. A cancelled screen returns no intent, and confirming with no
     * option checked returns no extra, so both give null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
            intent?.getParcelableExtra<ReminderTime>("reminder_times_results")
}
