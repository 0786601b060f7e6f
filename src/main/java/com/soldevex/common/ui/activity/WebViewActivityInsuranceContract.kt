/*
 * Opens GooglePayWebViewActivity for one booking and reports how that screen finished. The booking
 * id given as input is built into the page path of a WebViewState, which is passed under
 * "extra_web_view_config". The result is the result code paired with an optional status string.
 */
package com.soldevex.common.ui.activity

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.soldevex.common.R
import app.ui7.WebViewState

class WebViewActivityInsuranceContract : ActivityResultContract<Int, Pair<Int, String?>>() {
    override fun createIntent(
        context: Context,
        input: Int,
    ): Intent =
        Intent(context, GooglePayWebViewActivity::class.java)
            .putExtra(
                "extra_web_view_config",
                WebViewState().apply {
                    title = context.getString(R.string.title_insurance)
                    // The input is inserted into the path as it is, so booking 42 gives
                    // "/dashboard/bookings/made/42/insurance".
                    subtitle = "/dashboard/bookings/made/$input/insurance"
                    enabled = true
                    visible = true
                },
            )

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Pair<Int, String?> = resultCode to intent?.getStringExtra("insurance_status")
}
