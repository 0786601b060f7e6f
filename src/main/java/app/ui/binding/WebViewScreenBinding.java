/*
 * Binding for a screen with an app bar, toolbar, pull-to-refresh WebView, progress bar, message
 * text, footer and action button. Its views are found by id under root and passed to
 * RefreshableWebBinding. It binds no values; its only work is to set up layout transitions on the
 * app bar and the refresh layout on the first pass after each invalidateAll. The constructor
 * invalidates itself, so that setup is scheduled as soon as the binding exists.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import app.views.ViewUtils;

public final class WebViewScreenBinding extends RefreshableWebBinding {

   // Finds the views by id in the inflated layout refreshable_web (the layouts here carry no binding tags).
   public WebViewScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // The arguments follow the superclass order: app bar, action button, refresh layout, footer,
      // content layout, progress bar, message text, toolbar, title, web view. Each cast must match
      // the view type in the layout, or construction throws ClassCastException.
      this(bindingComponent, root,
            (AppBarLayout) root.findViewById(com.soldevex.jp.R.id.app_bar),
            (AppCompatButton) root.findViewById(com.soldevex.jp.R.id.action_button),
            (SwipeRefreshLayout) root.findViewById(com.soldevex.jp.R.id.refresh_layout),
            (LinearLayout) root.findViewById(com.soldevex.jp.R.id.footer_layout),
            (ConstraintLayout) root.findViewById(com.soldevex.jp.R.id.content_layout),
            (ProgressBar) root.findViewById(com.soldevex.jp.R.id.progress_bar),
            (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.message_text),
            (Toolbar) root.findViewById(com.soldevex.jp.R.id.toolbar),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_text),
            (WebView) root.findViewById(com.soldevex.jp.R.id.web_view));
      // Runs after the delegated constructor, so invalidateAll has already requested the first
      // rebind by the time root is tagged.
      setRootTag(root);
   }

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(com.soldevex.jp.R.id.toolbar_2, 3);
        sViewsWithIds.put(com.soldevex.jp.R.id.listing_view_4, 4);
        sViewsWithIds.put(com.soldevex.jp.R.id.web_view_screen_view_5, 5);
        sViewsWithIds.put(com.soldevex.jp.R.id.web_view_screen_view_6, 6);
        sViewsWithIds.put(com.soldevex.jp.R.id.web_view_screen_view_7, 7);
        sViewsWithIds.put(com.soldevex.jp.R.id.web_view_screen_view_8, 8);
        sViewsWithIds.put(com.soldevex.jp.R.id.web_view_screen_view_9, 9);
    }

    public WebViewScreenBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBar, AppCompatButton actionButton,
            SwipeRefreshLayout refreshLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout, ProgressBar progressBar,
            MaterialTextView textView, Toolbar toolbar, AppCompatTextView titleText, WebView webView) {
        super(bindingComponent, root, appBar, actionButton, refreshLayout, linearLayout, constraintLayout, progressBar, textView, toolbar, titleText, webView);
        // Sets bit 1 so the first executeBindings runs the transition setup.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing has the same effect here, since bit 1 is the only flag.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so only invalidateAll sets the flag.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock lets an invalidateAll that arrives during the
            // pass schedule another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }

        // Example: after the constructor, dirtyFlags is 1, so both setup calls run. A later pass
        // with no new invalidation sees 0 and skips them.
        if ((dirtyFlags & 1L) != 0L) {
            ViewUtils.setupLayoutTransitions(this.appBar);
            ViewUtils.setupFrameTransitions(this.refreshLayout);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
