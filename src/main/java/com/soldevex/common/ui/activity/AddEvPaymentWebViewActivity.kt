/*
 * Web screen whose client is built with the current user id. It closes with RESULT_OK as soon as
 * the page tries to open one fixed bookings address, and returning true stops the web view from
 * loading that page. Every other navigation puts a web view marker and, when an analytics session
 * exists, its session id into the request's header map. It then leaves the decision to the base
 * client.
 */
package com.soldevex.common.ui.activity

import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.ui7.AddEvPaymentWebViewActivityBase
import dagger.hilt.android.AndroidEntryPoint
import app.analytics4.session

@AndroidEntryPoint
class AddEvPaymentWebViewActivity : AddEvPaymentWebViewActivityBase() {

    override fun createWebViewClient(): ActivityWebViewClient =
        AddEvPaymentWebClient(userManager.userRepository.getUserId())

    inner class AddEvPaymentWebClient(
        userId: Int?,
    ) :
        ActivityWebViewClient(
            userId,
        ) {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            return if (request?.url.toString() == "https://www.company.example/dashboard/bookings/made") {
                setResult(RESULT_OK)
                finish()
                true
            } else {
                request?.requestHeaders?.put("X-JP-WEBVIEW", "true")

                ampli.session?.let {
                    request?.requestHeaders?.put("X-JP-AMPLITUDE-SESSION-ID", it.sessionId.toString())
                }

                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }
}
