/*
 * Handles new-window requests, closing windows and file choosing for the web view of
 * WebViewActivity, reading and writing that activity's state directly. Links that match a small
 * list of prefixes are loaded in the activity's own web view. Any other popup gets a child WebView
 * whose navigations are sent to external apps. For file choosing, the page's callback is stored on
 * the activity before its media picker is launched.
 */
package com.soldevex.common.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class WebViewChromeClient(
    private val activity: WebViewActivity,
) : WebChromeClient() {
    /**
     * Links to known site pages are loaded in the activity's own web view. Any other new window
     * gets a child web view whose links are opened outside the app.
     */
    override fun onCreateWindow(
        webView: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        // These are prefix matches, so every page under each prefix is also loaded in the main web
        // view.
        val webSiteRedirectsIntercepted =
            listOf(
                "https://support-us.parking.example/",
                "https://support-uk.parking.example/",
                "https://www.parking.example/dashboard/",
            )
        // The URL is the hit-test extra of the view that asked for the window, which is usually
        // the link that was tapped. When there is no view or no extra, the request takes the
        // child-window path.
        val url = webView?.hitTestResult?.extra
        if (webView != null && url != null && webSiteRedirectsIntercepted.any { url.startsWith(it) }) {
            // Just load the original URL
            activity.binding.webView.loadUrl(webView.hitTestResult.extra!!)
            // Returning false tells WebView that no window was created, so resultMsg is never
            // sent.
            return false
        } else {
            // The child view is added to the requesting view and attached through the
            // WebViewTransport. Only after that may sendToTarget run, which lets WebView load the
            // popup into the child.
            WebView(activity).also { view ->
                webView?.addView(view)
                (resultMsg?.obj as? WebView.WebViewTransport)?.webView = view
                resultMsg?.sendToTarget()
                view.webViewClient =
                    with(activity) {
                        // Opens every link of the new window in an external app
                        object : WebViewActivity.ActivityWebViewClient(null) {
                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                url: String?,
                            ): Boolean {
                                // A link that does not parse to any handling app makes
                                // startActivity throw, and this is caught below, so the tap simply
                                // does nothing.
                                Intent(Intent.ACTION_VIEW).also {
                                    it.data = Uri.parse(url)
                                    try {
                                        activity.startActivity(it)
                                    } catch (e: ActivityNotFoundException) {
                                        // No installed app handles this link
                                    }
                                }
                                // Returning true stops the child view from loading the URL itself.
                                return true
                            }
                        }
                    }
            }
        }
        return true
    }

    override fun onCloseWindow(window: WebView?) {
        (window?.parent as? ViewGroup)?.removeView(window)
        // The window is taken out of its parent first, so a destroyed view is never left in the
        // layout.
        window?.destroy()
        super.onCloseWindow(window)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        // Cancel any pending file chooser callback
        activity.filePathCallback?.onReceiveValue(null)
        // A callback that is still pending is answered with null first, so an earlier page request
        // is not left waiting when a new one replaces it.
        activity.filePathCallback = filePathCallback

        activity.pickMediaLauncherBase.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageAndVideo,
            ),
        )
        // Returning true tells WebView that the app now owns filePathCallback and will answer it.
        return true
    }
}
