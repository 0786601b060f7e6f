/*
 * Abstract data-binding base for the button_image layout: it holds the action button, icon,
 * container and title views, declares no observed local fields, and offers static inflate and bind
 * entry points that resolve to the layout's concrete binding through ViewDataBinding. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which do the actual work.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class ButtonImageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView titleView;

    public ButtonImageBinding(androidx.databinding.DataBindingComponent component, View root,
                              AppCompatButton actionButton, AppCompatImageView iconView,
                              LinearLayout container, AppCompatTextView titleView) {
        // The 0 is the count of observable local fields, so subclasses have no slot in which to
        // register an observable.
        super(component, root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
    }

   // Static members in the form generated binding classes have, keyed to layout button_image.
   @androidx.annotation.NonNull
   public static ButtonImageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ButtonImageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Inflates button_image under root; with attachToRoot false the parent only supplies layout
      // params and the returned binding's root is not added to it.
      return androidx.databinding.ViewDataBinding.<ButtonImageBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.button_image, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ButtonImageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ButtonImageBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Passes a null parent and false, so the inflated root gets no parent layout params and
      // stays detached.
      return androidx.databinding.ViewDataBinding.<ButtonImageBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.button_image, null, false, component);
   }

   public static ButtonImageBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ButtonImageBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Binds an already inflated button_image view; the cast assumes the binding ViewDataBinding
      // finds for that layout id is a ButtonImageBinding.
      return (ButtonImageBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.button_image);
   }
}
