/*
 * Shows a consent web page in a WebView and closes with RESULT_OK once navigation reaches one of
 * the finish URLs. The inner client checks every URL load. A finish URL logs an analytics event
 * labelled by the page that was open, sets the result and finishes the activity. Any other URL
 * gets extra request headers before the base client handles it. buildUrl adds the intent's consent
 * types as a "type" query parameter, and the contract builds that intent with the revoke path and
 * one consent type.
 */
package com.soldevex.common.ui.activity

import analytics.AnalyticsProvider

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.soldevex.R

import app.booking3.ConsentName as ConsentType

import app.ui7.ConsentManagementWebViewActivityBase
import app.ui7.WebViewState as WebViewConfig
import app.analytics4.session

class ConsentManagementWebViewActivity : ConsentManagementWebViewActivityBase() {

    /**
     * Built by createWebViewClient with the current user id, which may be null.
     */
    inner class ConsentManagementWebViewClient(userId: Int?) :
        ActivityWebViewClient(userId) {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            config
            config
            // A null request gives the text "null" here, which matches no finish URL.
            val url = request?.url.toString()
            // Three cases end the flow: the dashboard URL exactly, any URL starting with the login
            // path (case-insensitive), or the site root exactly.
            val isConsentFlowFinished =
                url == "https://www.web.example/dashboard/" ||
                        url.startsWith("https://www.web.example/auth/login/", ignoreCase = true) ||
                        config.let { url == "https://www.web.example/" }
            if (isConsentFlowFinished) {
                val destPath = config.subtitle
                val consentTypes = intent.getParcelableArrayListExtra<ConsentType>("extra_consent_types")
                // Picks the event label from the opened path and the consent types. For example,
                // the revoke path with [STANDARD] gives "profile", and with [SPACE_OWNER] gives
                // "space-owner". STANDARD is tested first, so a list holding both gives "profile".
                // Any other path gives an empty label.
                val toggled = when {
                    destPath == "/dashboard/profile/data-preferences/" ->
                        "edit"
                    destPath == "/auth/consents/revoke/" && consentTypes?.contains(ConsentType.STANDARD) == true ->
                        "profile"
                    destPath == "/auth/consents/revoke/" && consentTypes?.contains(ConsentType.SPACE_OWNER) == true ->
                        "space-owner"
                    else -> ""
                }
                analytics.logTimedEvent(
                    R.string.analytics_cx_preferences_updated,
                    mapOf("type" to toggled),
                    AnalyticsProvider.FIREBASE
                )
                // The contract's parseResult hands this code back to the caller.
                setResult(Activity.RESULT_OK)
                finish()
                // Returning true stops the WebView from loading the finish URL.
                return true
            } else {
                if (request != null) {
                    // Headers go into the request's own header map, and only when that map is
                    // non-null.
                    request.requestHeaders?.put("X-JP-WEBVIEW", "true")
                    ampli.session?.run {
                        val sessionId = sessionId
                        request.requestHeaders?.put("X-JP-AMPLITUDE-SESSION-ID", sessionId.toString())
                    }
                }
                // Ordinary navigation is left to the base client's handling.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override fun createWebViewClient(): ActivityWebViewClient =
        ConsentManagementWebViewClient(userManager.userRepository.getUserId())

    /**
     * Consent types become one lowercase, pipe-joined value. For example, [STANDARD, SPACE_OWNER]
     * gives type=standard|space_owner. A missing or empty list adds no parameter.
     */
    override fun buildUrl(config: WebViewConfig): Uri.Builder = super.buildUrl(config).apply {
        intent?.getParcelableArrayListExtra<ConsentType>("extra_consent_types").takeIf {
            it?.isNotEmpty() == true
        }?.run {
            appendQueryParameter("type", joinToString("|", transform = { it.name.lowercase() }))
        }
    }

    /**
     * What the consent page is opened for: revoking the standard consent deletes the account,
     * revoking the space-owner consent deletes the listings. Each sends its consent type as
     * "extra_consent_types", which the page turns into its "type" parameter.
     */
    enum class Action(val consentType: ConsentType) {
        DELETE_ACCOUNT(ConsentType.STANDARD),
        DELETE_LISTING(ConsentType.SPACE_OWNER),
    }

    /**
     * Opens the consent revoke page ("/auth/consents/revoke/", the path the client above checks)
     * for one action; the result is the activity's result code (RESULT_OK once the page finishes).
     */
    class ConsentManagementWebViewActivityContract : ActivityResultContract<Action, Int>() {

        /**
         * The subtitle carries the path that the client reads back as destPath to choose the
         * analytics label.
         */
        override fun createIntent(context: Context, input: Action): Intent =
            Intent(context, ConsentManagementWebViewActivity::class.java)
                .putExtra(
                    "extra_web_view_config",
                    WebViewConfig(
                        title = context.getString(input.consentType.title),
                        subtitle = "/auth/consents/revoke/",
                        enabled = true,
                    ),
                )
                .putParcelableArrayListExtra("extra_consent_types", arrayListOf(input.consentType))

        /**
         * Passes the raw result code through, so callers compare it with RESULT_OK themselves.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
    }
}
