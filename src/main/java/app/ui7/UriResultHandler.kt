package app.ui7

import android.net.Uri
import kotlin.jvm.internal.Ref

class UriResultHandler(val holder: Ref.ObjectRef<Any?>, val kind: Int): Function1<Any?, Unit> {

    // kind 0 puts a received URI into the held WebViewState; any other kind replaces the held value
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a Uri item and a WebViewState already in the holder; otherwise
                // these casts throw.
                val uri = item as Uri
                val webviewState = holder.element as WebViewState
                webviewState.url = uri.toString()
                webviewState.enabled = true
                webviewState.visible = true
            }
            else -> holder.element = item
        }

    }
}
