/*
 * Runs a 3-D Secure version one challenge in a web view and reports whether it reached the return
 * url. onCreate reads a JwtChallenge from the intent and finishes at once when it is missing or
 * has an empty JWT or challenge url. Otherwise it loads a local page that auto-posts the JWT to
 * the step-up endpoint. The web view client drives the screen. Each page start shows the progress
 * bar and posts a 60-second timeout. A completed load hides the progress and shows the web view,
 * cancelling the timeout. Reaching the return url finishes with RESULT_OK, and the cancel button
 * finishes with RESULT_CANCELED.
 */
package com.soldevex.common.ui.activity

import com.soldevex.jp.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContract
import advertising.logException
import app.ui.binding.WebViewBinding
import app.threeds.ThreeDsResult
import app.ui7.CallbackHolder
import app.ui7.JwtChallenge
import app.ui7.ThreeDSOneWebViewActivityBase

/**
 * Finishes with RESULT_OK once the 3DS challenge reaches the return url.
 */
class ThreeDSOneWebViewActivity : ThreeDSOneWebViewActivityBase() {

    private lateinit var viewBinding: WebViewBinding
    /**
     * Assigned only after validation in onCreate; loadChallenge reads it after that point.
     */
    private lateinit var config: JwtChallenge

    private val binding get() = viewBinding
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared instance, so each removeCallbacks clears every pending post of it, however many
     * page starts queued one.
     */
    private val timeoutRunnable = Runnable { onTimeout() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val parsedConfig = intent?.getParcelableExtra<JwtChallenge>(EXTRA_THREEDSONE_CONFIG)
        if (parsedConfig == null) {
            finish()
            return
        } else if (parsedConfig.jwt.isEmpty() || parsedConfig.challengeUrl.isEmpty()) {
            // The activity finishes without setting a result, so the caller receives
            // RESULT_CANCELED.
            advertising.logException(ThreeDSOneError("Payload or challenge url was empty"))
            finish()
            return
        }
        config = parsedConfig

        binding.apply {
            titleText.text = getString(R.string.three_ds_one_check)
            actionButton.setOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
            webView.webViewClient = ThreeDSOneWebViewClient()
            // This static setting applies to every web view in the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(false)
            webView.settings.apply {
                // The onload handler that submits the form needs JavaScript.
                javaScriptEnabled = true
            }
        }

        loadChallenge()
    }

    private fun loadChallenge() {

        // The launch form sits in an iframe srcdoc and submits itself on load with the JWT as a
        // hidden field. The frame's height is the full screen height in pixels, e.g. 2400 on a
        // 1080x2400 display.
        val html = """
        <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1">
            </head>
            <body>
                <iframe srcdoc="
        <html>
            <body onload='document.frmLaunch.submit();'>
                <form name='frmLaunch' method='POST' action='https://centinelapi.cardinalcommerce.com/V2/Cruise/StepUp'>
                    <input type='hidden' name='JWT' value='${config.jwt}'>
                </form>
            </body>
        </html>
        " width="100%" height="${Resources.getSystem().displayMetrics.heightPixels}" frameborder="0">
                </iframe>
            </body>
        </html>
        """

        binding.apply {
            // The first page started is this local document, not the challenge host, so its start
            // already queues a timeout.
            webView.loadData(html, "text/html; charset=utf-8", "UTF-8")
        }
    }

    private fun onTimeout() {
        advertising.logException(ThreeDSOneError("Payment has timed out"))
    }

    override fun onDestroy() {
        handler.removeCallbacks(timeoutRunnable)
        super.onDestroy()
    }

    private fun showChallenge() {
        handler.removeCallbacks(timeoutRunnable)
        binding.progressBar.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
    }

    private inner class ThreeDSOneWebViewClient : WebViewClient() {

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)

            // A resource loading at progress 100 reveals the challenge even before onPageFinished
            // fires.
            if (view?.progress == 100) {
                showChallenge()
            }

            // The return url is checked here as well as in shouldOverrideUrlLoading, so it is
            // caught whether it arrives as a loaded resource or as a navigation.
            if (url == "https://apps.example/") {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // A page whose last resource loads before 100% is shown here instead.
            showChallenge()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            // Each page start queues another timeout. Only showChallenge or onDestroy removes
            // them.
            handler.postDelayed(timeoutRunnable, 60000)
            binding.apply {
                progressBar.visibility = View.VISIBLE
                webView.visibility = View.INVISIBLE
            }
        }

        @Suppress("Deprecation")
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val reqUrl = request?.url?.toString()
            if (reqUrl == "https://apps.example/") {
                setResult(Activity.RESULT_OK)
                finish()
            }
            // The base WebViewClient returns false, so the web view goes on loading even the
            // return url.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    class ThreeDSOneError(message: String) : Exception(message)

    class ThreeDSOneWebViewActivityResultContract : ActivityResultContract<JwtChallenge, CallbackHolder>() {

        override fun createIntent(context: Context, input: JwtChallenge): Intent {
            return Intent(context, ThreeDSOneWebViewActivity::class.java).apply {
                putExtra(EXTRA_THREEDSONE_CONFIG, input)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): CallbackHolder {
            // Only RESULT_OK counts as success. Cancel, failed validation or a back press all give
            // false.
            return when (resultCode) {
                Activity.RESULT_OK -> CallbackHolder(ThreeDsResult.ThreeDSOneCallBack(true))
                else -> CallbackHolder(ThreeDsResult.ThreeDSOneCallBack(false))
            }
        }
    }

    companion object {
        private const val EXTRA_THREEDSONE_CONFIG = "extra_threedsone_config"
    }

}
