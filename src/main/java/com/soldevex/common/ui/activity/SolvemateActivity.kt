/*
 * Shows a widget page in a web view and, once that page navigates to a blob URL from the widget
 * host, opens the support SDK's main screen and closes itself. The web client gets the current
 * user id as its bookingId argument, and every other URL is left to the parent client.
 */
package com.soldevex.common.ui.activity

import android.content.Context
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.soldevex.data.manager.Zendesk
import managers.SupportScreen
import app.ui7.WebViewState as WebViewConfig
import java.util.regex.Pattern
import javax.inject.Inject

class SolvemateActivity : WebViewActivity() {

    @Inject lateinit var zendesk: Zendesk

    override fun createWebViewClient(): ActivityWebViewClient {
        return SolvemateWebClient(userManager.userRepository.getUserId())
    }

    private inner class SolvemateWebClient(bookingId: Int?) : ActivityWebViewClient(bookingId) {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val uri = request?.url.toString()

            return when {
                // Matches only blob URLs on widget.solvemate.com that end in an 8-4-4-4-12 id of
                // word characters; returning true keeps the web view from loading it while the
                // activity finishes.
                Pattern.compile("^blob:https://widget\\.solvemate\\.com/[\\w]{8}-[\\w]{4}-[\\w]{4}-[\\w]{4}-[\\w]{12}$")
                    .matcher(uri)
                    .matches() -> {
                    zendesk.supportSdk.show(this@SolvemateActivity, SupportScreen.Main)
                    finish()
                    true
                }
                else -> super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context?): Intent {
            // The page URL travels inside a config object stored as an intent extra under the key
            // extra_web_view_config.
            return Intent(context, SolvemateActivity::class.java).putExtra("extra_web_view_config", WebViewConfig().apply {
                url = "https://expert.solvemate.com/modal/SOLVEMATE_MODAL_ID"
            })
        }
    }
}
