package app.ui7;

import android.view.View;

import app.ui.binding.RefreshableWebBinding;

public final class WebViewScrollListener implements View.OnScrollChangeListener {
    public final RefreshableWebBinding owner;

    public WebViewScrollListener(RefreshableWebBinding owner) {
        this.owner = owner;
    }

    // Pull-to-refresh is only enabled while the page is scrolled to the top
    @Override
    public final void onScrollChange(View nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A negative scrollY also counts as the top, so refresh stays enabled then.
        owner.refreshLayout.setEnabled(scrollY <= 0);
    }
}
