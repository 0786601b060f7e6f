package app.camera;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.support.SupportRequest;
import app.ui.binding.RefreshableWebBinding;
import com.soldevex.common.ui.activity.WebViewActivity;
import requests.RequestRunner;
import results.ResultCallbacks;

/**
 * Serves two unrelated callbacks. For onRefresh, first and second are the binding and the
 * activity; for fetchResult, they are the runner and the request.
 */
public final class WebRefreshListener implements ResultCallbacks.RefreshCallback, SwipeRefreshLayout.OnRefreshListener {
    public final Object first;
    public final Object second;

    public WebRefreshListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        int unused = WebViewActivity.defaultFlag;
        WebView webView = ((RefreshableWebBinding) this.first).webView;
        // Reloads the current URL. The spinner is stopped as soon as the load is issued, not when
        // it finishes.
        webView.loadUrl(String.valueOf(webView.getUrl()));
        ((WebViewActivity) this.second).getBinding().refreshLayout.setRefreshing(false);
    }

    @Override // results.ResultCallbacks.RefreshCallback
    public Object fetchResult() {
        return ((RequestRunner) this.first).scheduler.submit((SupportRequest) this.second);
    }
}
