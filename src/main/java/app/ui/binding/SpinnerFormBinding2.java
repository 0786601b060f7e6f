/*
 * Holds a form row made of a container, a label and a spinner. The static inflate and bind methods
 * pass the layout id and a component to ViewDataBinding, which resolves the views. The component
 * defaults to the one set through DataBindingUtil, and the methods return what ViewDataBinding
 * maps for that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFormBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatSpinner spinner;

  public SpinnerFormBinding2(DataBindingComponent _bindingComponent, View _root,
      LinearLayout container, AppCompatTextView labelText,
      AppCompatSpinner spinner) {
    // Zero local fields, so this binding does not observe the spinner's selection.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.labelText = labelText;
    this.spinner = spinner;
  }

   // Static members in the form generated binding classes have, keyed to layout spinner_form.
   @androidx.annotation.NonNull
   public static SpinnerFormBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Reads the default component at call time, so a component set later through DataBindingUtil
      // applies to later inflations.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static SpinnerFormBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // When attachToRoot is true, root must not be null. When it is false, root only lends layout
      // params to the new view.
      return androidx.databinding.ViewDataBinding.<SpinnerFormBinding2>inflateInternal(inflater, com.soldevex.jp.R.layout.spinner_form, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static SpinnerFormBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // With no parent, the returned binding's root is detached and has no parent layout params.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static SpinnerFormBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<SpinnerFormBinding2>inflateInternal(inflater, com.soldevex.jp.R.layout.spinner_form, null, false, component);
   }

   public static SpinnerFormBinding2 bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SpinnerFormBinding2 bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // A view from another layout maps to another binding class, which makes this cast throw
      // ClassCastException.
      return (SpinnerFormBinding2) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.spinner_form);
   }
}
