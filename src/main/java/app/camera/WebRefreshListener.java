package app.camera;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.RefreshableWebBinding;
import com.soldevex.common.ui.activity.WebViewActivity;

/**
 * For onRefresh, first and second are the binding and the activity (the merged fetchResult
 * callback is kept aside in WebRefreshListenerLibraryCases.java).
 */
public final class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object first;
    public final Object second;

    public WebRefreshListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        WebView webView = ((RefreshableWebBinding) this.first).webView;
        // Reloads the current URL. The spinner is stopped as soon as the load is issued, not when
        // it finishes.
        webView.loadUrl(String.valueOf(webView.getUrl()));
        ((WebViewActivity) this.second).getBinding().refreshLayout.setRefreshing(false);
    }
}
