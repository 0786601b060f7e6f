/*
 * Declares a data-binding class for the action_buttons layout. It keeps final references to two
 * plain buttons, a Material primary button, a button row, a text input and the container, and
 * offers static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both with the
 * action_buttons layout id, so the data binding library picks the concrete binding that is
 * returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    @NonNull
    public final Button leftButton;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final ConstraintLayout container;

    public ActionButtonsBinding(DataBindingComponent _bindingComponent, View _root,
                                Button leftButton, Button rightButton,
                                MaterialButton primaryButton, LinearLayout buttonRow,
                                TextInputEditText inputField, ConstraintLayout container) {
        // Passes 0 as the local field count, so this binding observes no Observable fields of its
        // own; the view references below are stored exactly as given.
        super(_bindingComponent, _root, 0);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.primaryButton = primaryButton;
        this.buttonRow = buttonRow;
        this.inputField = inputField;
        this.container = container;
    }

   // Static members in the form generated binding classes have, keyed to layout action_buttons.
   @androidx.annotation.NonNull
   public static ActionButtonsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Uses the app-wide default component from DataBindingUtil; when attachToRoot is true the
      // inflated layout is added to root.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ActionButtonsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<ActionButtonsBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.action_buttons, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ActionButtonsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Inflates without a parent, so layout params that need a parent are not applied and the
      // caller must add the root view itself.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ActionButtonsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<ActionButtonsBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.action_buttons, null, false, component);
   }

   public static ActionButtonsBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActionButtonsBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Expects view to be the root of an inflated action_buttons layout; the cast assumes the
      // library returns this binding type for that layout id.
      return (ActionButtonsBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.action_buttons);
   }
}
