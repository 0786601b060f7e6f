/*
 * Turns WebView page events into calls to onTitleUpdate, onPageLoaded, onError and onLinkClick on
 * extensionView.a. It also sets the flags t, v and w on extensionView. Main-frame errors set t,
 * and while t is true onPageFinished does nothing. v records that onPageLoaded has fired, which
 * stops later repeats. Setting w on an intercepted link lets onPageStarted clear v and lets
 * onPageFinished fire onPageLoaded again.
 */
package conversation.extension.ui

import android.graphics.Bitmap
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView

class ConversationExtensionWebViewClient(
    private val extensionView: ConversationExtensionView
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Acts only once progress reaches 100 and t is false.
        if (view != null && view.progress == 100 && !extensionView.t) {
            // The title is only reported when it is not just the page URL, with or without its scheme
            if (view.title != view.url?.replaceFirst(Regex("^https?://"), "") && view.title != view.url) {
                extensionView.a.onTitleUpdate(view.title)
            }
            // Fires the first time v is false, or on every finish while w is true; v stays true
            // afterwards.
            if (!extensionView.v || extensionView.w) {
                extensionView.a.onPageLoaded()
                extensionView.v = true
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?,  favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // With v true and w false, v is kept, so later finishes do not fire onPageLoaded again.
        if (extensionView.v && !extensionView.w) return
        extensionView.v = false
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Subresource failures are ignored; only a main-frame failure reports an error and sets t.
        if (request?.isForMainFrame == true) {
            extensionView.a.onError()
            extensionView.t = true
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        // HTTP error responses are filtered the same way, so only the main document counts.
        if (request?.isForMainFrame == true) {
            extensionView.a.onError()
            extensionView.t = true
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request or URL gives false, leaving the load to the default handling.
        val isValidUrl = request?.url?.toString()?.let { URLUtil.isValidUrl(it) } == true
        // Valid main-frame links are handed to the link callback instead of being loaded in place
        if (request?.isForMainFrame == true && isValidUrl) {
            // Returning true stops the WebView from loading the URL; w is set and d runs before
            // the link is reported.
            extensionView.w = true
            extensionView.d()
            request.url?.let { extensionView.a.onLinkClick(it.toString()) }
            return true
        }

        return super.shouldOverrideUrlLoading(view, request)
    }

    @Suppress("DEPRECATION")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // This deprecated overload carries no request, so every error it receives is reported
        // without a main-frame check.
        extensionView.a.onError()
        extensionView.t = true
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Null or invalid URLs fall through to the default handling.
        if (url != null && URLUtil.isValidUrl(url)) {
            extensionView.w = true
            extensionView.d()
            extensionView.a.onLinkClick(url)
            return true
        }

        return super.shouldOverrideUrlLoading(view, url)
    }
}
