/*
 * Starts PpomDetailsFormActivity with the form input under "form_input" and reads the same key
 * back from its result, returning the booking id of the input.
 */
package com.soldevex.feature.bookings.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.soldevex.feature.bookings.data.model.domain.soldevex.PpomDetailsFormInput

class InsuranceFormContract: ActivityResultContract<PpomDetailsFormInput, Int>() {

    override fun createIntent(context: Context, input: PpomDetailsFormInput): Intent {
        val intent = Intent(context, PpomDetailsFormActivity::class.java)
        intent.putExtra("form_input", input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
             // -1 covers every failed result: a code other than RESULT_OK, no result intent, or no
             // input or booking in it.
             intent.getParcelableExtra<PpomDetailsFormInput?>("form_input")?.booking?.id ?: -1
        } else -1
    }
}
