/*
 * Holds the five views of the base_buttons layout as final fields that a concrete subclass fills
 * through the constructor: a back image button, primary and secondary buttons, a title and a
 * subtitle. The static inflate and bind methods resolve that layout through ViewDataBinding and
 * cast the result to this type. Each overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseButtonsBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    public BaseButtonsBinding(
            androidx.databinding.DataBindingComponent component,
            View view,
            AppCompatImageButton backButton,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            MaterialTextView titleText,
            MaterialTextView subtitleText
    ) {
        // A local field count of 0 tells ViewDataBinding that this binding observes no objects, so
        // it reserves no listener slots.
        super(component, view, 0);
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

   // Static members in the form generated binding classes have, keyed to layout base_buttons.
   @androidx.annotation.NonNull
   public static BaseButtonsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static BaseButtonsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Inflates base_buttons. When attachToRoot is false, root only supplies layout parameters
      // and the view is not added to it.
      return androidx.databinding.ViewDataBinding.<BaseButtonsBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.base_buttons, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static BaseButtonsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static BaseButtonsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Passes a null root and false, so the view comes back detached and without layout
      // parameters from a parent.
      return androidx.databinding.ViewDataBinding.<BaseButtonsBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.base_buttons, null, false, component);
   }

   public static BaseButtonsBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static BaseButtonsBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Binds a view that was already inflated from base_buttons instead of inflating a new one.
      // The cast throws ClassCastException if the binding returned is of some other type.
      return (BaseButtonsBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.base_buttons);
   }
}
