/*
 * Hosts the owner-cancellation web flow and finishes with RESULT_OK once navigation reaches the
 * dashboard, the home page or a booking's details page. A back press on a URL ending in the flow's
 * /0/ step also finishes with RESULT_OK. Every other back press and URL is handled by the parent
 * activity and web client.
 */
package com.soldevex.common.ui.activity

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.ui4.EnvConfig
import java.util.regex.Pattern

class SpaceOwnerCancellationWebViewActivity : WebViewActivity() {

    override fun createWebViewClient(): ActivityWebViewClient {
        return OwnerCancellationWebClient(userManager.userRepository.getUserId())
    }

    override fun onBackPressed() {
        if (binding.webView.url?.isGoingBackToDashboard() == true) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /** The environment's API and web URLs; the web client reads them before its page checks. */
    private fun getUrls(): EnvConfig = soldeVexEnvironmentConfig.envConfig

    private fun String.isGoingBackToDashboard(): Boolean {
        return Pattern.compile(".*/dashboard/bookings/\\d+/owner-cancellation/.*/0/$").matcher(this).matches()
    }

    private inner class OwnerCancellationWebClient(bookingId: Int?) : ActivityWebViewClient(bookingId) {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            getUrls()
            val uri = request?.url.toString()

            return when {
                // Returning true stops the web view from loading the target while the activity
                // closes.
                uri.isDashboardOrHome() || uri.isBookingDetails() -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                    true
                }
                else -> super.shouldOverrideUrlLoading(view, request)
            }
        }

        private fun String.isDashboardOrHome(): Boolean {
            // Both checks are exact string comparisons, so a query string or a missing trailing
            // slash fails them.
            if (this == "https://www.app.example/dashboard/") return true
            getUrls()
            return this == "https://www.app.example/"
        }

        private fun String.isBookingDetails(): Boolean {
            // Matches .../dashboard/bookings/42/ only when nothing follows the id's slash, so
            // cancellation pages deeper in the path never count as details.
            return Pattern.compile(".*/dashboard/bookings/\\d+/$").matcher(this).matches()
        }
    }
}
