/*
 * Data-binding holder for a layout that has an action button, a progress bar and a message text.
 * The constructor only stores the three views. The static methods either inflate the
 * button_progress layout or bind a view already inflated from it. Each overload without a
 * component argument passes DataBindingUtil's default component on to its deprecated twin, so
 * every path ends in the same library call with the same layout id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonProgressBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageView;

    public ButtonProgressBinding(DataBindingComponent component, View parent, AppCompatButton actionButton, ProgressBar progressBar, TextView messageView) {
        // Zero observable slots: this binding registers no observables of its own and has no local
        // field ids.
        super(component, parent, 0);
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }

   // Static members in the form generated binding classes have, keyed to layout button_progress.
   @androidx.annotation.NonNull
   public static ButtonProgressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Delegates to the four-argument overload with the default component, so attached and
      // detached inflation share one code path.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ButtonProgressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // inflateInternal inflates button_progress and, when attachToRoot is true, adds it to root;
      // when it is false, root only supplies layout parameters.
      return androidx.databinding.ViewDataBinding.<ButtonProgressBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.button_progress, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ButtonProgressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ButtonProgressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // With no parent the view is inflated detached (null root, attachToRoot false), so the
      // caller must add getRoot() to a view hierarchy itself.
      return androidx.databinding.ViewDataBinding.<ButtonProgressBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.button_progress, null, false, component);
   }

   public static ButtonProgressBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ButtonProgressBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The library returns the binding for this view and layout id; the cast expects the view to
      // have been inflated from button_progress.
      return (ButtonProgressBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.button_progress);
   }
}
