/*
 * Abstract data-binding base for the web_view layout, exposing a web view, progress bar, button,
 * title text and two layouts. Its static inflate and bind methods delegate to ViewDataBinding with
 * this layout's resource ID and, unless a component is given, the default component. The
 * data-binding library returns the concrete binding for that layout, and that binding assigns the
 * fields through this constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final LinearLayout contentLayout;
    public static final int layoutId = 0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final WebView webView;

    public WebViewBinding(DataBindingComponent component, View view, AppCompatButton actionButton, LinearLayout contentLayout, ConstraintLayout rootLayout, ProgressBar progressBar, AppCompatTextView titleText, WebView webView) {
        // No observable local fields are reserved for this layout.
        super(component, view, 0);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.webView = webView;
    }

   // Static members in the form generated binding classes have, keyed to layout web_view.
   @androidx.annotation.NonNull
   public static WebViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Supplies the default component set through DataBindingUtil, which may be null.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static WebViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // The result is typed as this class; inflateInternal returns the binding the library
      // associates with web_view.
      return androidx.databinding.ViewDataBinding.<WebViewBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.web_view, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static WebViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Short form with no parent and no attachment, using the default component.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static WebViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // With a null parent, the root's layout params are not generated from a container.
      return androidx.databinding.ViewDataBinding.<WebViewBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.web_view, null, false, component);
   }

   public static WebViewBinding bind(@androidx.annotation.NonNull android.view.View view) {
      // Wraps an already inflated tree using the default component.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static WebViewBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The cast assumes the view tree was inflated from web_view.
      return (WebViewBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.web_view);
   }
}
