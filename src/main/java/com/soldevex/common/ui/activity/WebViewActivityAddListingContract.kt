/*
 * Builds the launch intent for the web view screen through WebViewActivity.WebViewIntents, using a
 * fixed site path and a localised title, and returns the screen's raw result code while ignoring
 * any intent it sends back.
 */
package com.soldevex.common.ui.activity

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.soldevex.common.R
import app.ui7.WebViewState

class WebViewActivityAddListingContract : ActivityResultContract<Unit, Int>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        WebViewActivity.WebViewIntents.buildIntent(
            context,
            WebViewState().apply {
                title = context.getString(R.string.add_listing)
                // The site path goes into subtitle, the same field the insurance contract uses for
                // its path.
                subtitle = "/how-it-works/rent-out-your-driveway/"
                visible = true
                enabled = true
            },
        )

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Int = resultCode
}
