/*
 * Opens the customer-service query page in a web view and closes the screen once the help-centre
 * request list is reached. The page's client also tags the page's other navigations with extra
 * headers. It is built with the current user id from the user repository, which may be null.
 */
package com.soldevex.common.ui.activity

import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.ui7.SendQueryToCsWebviewActivityBase

class SendQueryToCsWebviewActivity : SendQueryToCsWebviewActivityBase() {

    override fun createWebViewClient(): ActivityWebViewClient {
        val userId = userManager.userRepository.getUserId()

        return SendQueryWebViewClient(userId)
    }

    private inner class SendQueryWebViewClient(userId: Int?) : ActivityWebViewClient(userId) {

        @Suppress("Deprecation")
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return when {
                // This is an exact string match. A url that differs only in query order or
                // encoding falls through to the else branch.
                request?.url.toString() == "https://help.example/hc/en-gb?return_to=%2Fhc%2Frequests" -> {
                    // reaching the request list closes this screen with RESULT_OK
                    setResult(RESULT_OK)
                    finish()
                    true
                }
                else -> {
                    if (request != null) {
                        // Headers are added only when the request is non-null. The session id
                        // header is added only while an analytics session exists.
                        request.requestHeaders?.put("X-JP-WEBVIEW", "true")
                        val amplitudeSession = ampli.session
                        if (amplitudeSession != null) {
                            val amplitudeSessionId = amplitudeSession.sessionId.toString()
                            request.requestHeaders?.put("X-JP-AMPLITUDE-SESSION-ID", amplitudeSessionId)
                        }
                    }
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
    }
}
