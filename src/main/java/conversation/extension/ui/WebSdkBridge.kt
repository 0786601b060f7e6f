package conversation.extension.ui

import android.webkit.JavascriptInterface

// This class is used for bridging communication between JavaScript and Kotlin
internal class WebSdkBridge(
    private val onWebSdkClose: () -> Unit,
    private val onWebSdkUpdateTitle: (String?) -> Unit,
) {
    /**
     * JavaScript calls arrive on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    fun close() {
        onWebSdkClose.invoke()
    }

    @JavascriptInterface
    fun setTitle(title: String?) {
        // A missing title from the page arrives as null and is passed on unchanged.
        onWebSdkUpdateTitle.invoke(title)
    }
}
