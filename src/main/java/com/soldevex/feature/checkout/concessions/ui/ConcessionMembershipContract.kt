/*
 * Starts ConcessionMembershipActivity with the membership data as an intent extra and turns its
 * result into a Boolean. Only RESULT_OK gives true, so closing, a missing extra or pressing back
 * all give false.
 */
package com.soldevex.feature.checkout.concessions.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.soldevex.feature.checkout.concessions.ui.ConcessionMembershipActivity.Companion.EXTRA_MEMBERSHIP_DATA
import app.checkout.model.ConcessionMembershipData

class ConcessionMembershipContract : ActivityResultContract<ConcessionMembershipData, Boolean>() {

  override fun createIntent(context: Context, input: ConcessionMembershipData): Intent {
    return Intent(context, ConcessionMembershipActivity::class.java)
      .putExtra(EXTRA_MEMBERSHIP_DATA, input)
  }

  override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
