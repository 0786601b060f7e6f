/*
 * Abstract data-binding holder for the refreshable_web layout. It holds an app bar with toolbar
 * and title, a swipe-refresh area with a web view, a progress bar and message text, and a footer
 * with an action button. It observes no fields itself, and its static factories inflate or bind
 * the layout through the data-binding library and return the binding the library creates for it.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class RefreshableWebBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialTextView messageText;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final WebView webView;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Parameters come in a different order from the field declarations, so a subclass has to pass
     * views in this parameter order.
     */
    public RefreshableWebBinding(DataBindingComponent _bindingComponent, View _root, AppBarLayout AppBar, AppCompatButton ActionButton, SwipeRefreshLayout RefreshLayout, LinearLayout FooterLayout, ConstraintLayout ContentLayout, ProgressBar ProgressBar, MaterialTextView MessageText, Toolbar Toolbar, AppCompatTextView TitleText, WebView WebView) {
        super(_bindingComponent, _root, 0);
        this.appBar = AppBar;
        this.actionButton = ActionButton;
        this.refreshLayout = RefreshLayout;
        this.footerLayout = FooterLayout;
        this.contentLayout = ContentLayout;
        this.progressBar = ProgressBar;
        this.messageText = MessageText;
        this.toolbar = Toolbar;
        this.titleText = TitleText;
        this.webView = WebView;
    }

   // Static members in the form generated binding classes have, keyed to layout refreshable_web.
   @androidx.annotation.NonNull
   public static RefreshableWebBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Uses the default DataBindingComponent, which is null if none was set.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static RefreshableWebBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // inflateInternal inflates refreshable_web and returns its binding; with attachToRoot true
      // the new view is added to root.
      return androidx.databinding.ViewDataBinding.<RefreshableWebBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.refreshable_web, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static RefreshableWebBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Inflates without a parent, so the returned root view is not attached anywhere.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static RefreshableWebBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<RefreshableWebBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.refreshable_web, null, false, component);
   }

   public static RefreshableWebBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RefreshableWebBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The cast holds only if view is the root of refreshable_web; a view from another layout
      // yields a different binding type.
      return (RefreshableWebBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.refreshable_web);
   }
}
