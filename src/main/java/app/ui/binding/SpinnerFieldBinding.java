/*
 * Declares a labelled input row with an edit text, a Spinner, helper text and a divider, bound to
 * a RegistrationFormComponent through setSpinnerViewModel, which a subclass implements. The static
 * inflate and bind helpers create instances for layout spinner_field through ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.registration.RegistrationFormComponent;

public abstract class SpinnerFieldBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatEditText inputText;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final AppCompatTextView helperText;

    @NonNull
    public final View divider;

    /**
     * Null until the subclass's setSpinnerViewModel stores a value.
     */
    public RegistrationFormComponent spinnerViewModel;

    public SpinnerFieldBinding(DataBindingComponent component, View root, AppCompatTextView labelText, AppCompatEditText inputText, Spinner spinner, AppCompatTextView helperText, View divider) {
        // Reserves two observable slots for the subclass to register.
        super(component, root, 2);
        this.labelText = labelText;
        this.inputText = inputText;
        this.spinner = spinner;
        this.helperText = helperText;
        this.divider = divider;
    }

    public abstract void setSpinnerViewModel(RegistrationFormComponent spinnerViewModel);

   // Static members in the form generated binding classes have, keyed to layout spinner_field.
   @androidx.annotation.NonNull
   public static SpinnerFieldBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Takes the default DataBindingComponent and hands off to the four-argument overload.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static SpinnerFieldBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // With attachToRoot true the inflated layout is added to root; with false, root only
      // supplies layout parameters.
      return androidx.databinding.ViewDataBinding.<SpinnerFieldBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.spinner_field, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static SpinnerFieldBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Default component, then the overload that inflates with no parent.
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static SpinnerFieldBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Inflates with no parent and attachToRoot false, so the caller must add the returned root
      // to a container.
      return androidx.databinding.ViewDataBinding.<SpinnerFieldBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.spinner_field, null, false, component);
   }

   public static SpinnerFieldBinding bind(@androidx.annotation.NonNull android.view.View view) {
      // Takes the default DataBindingComponent and hands off to the two-argument bind.
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SpinnerFieldBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Returns the binding that ViewDataBinding creates or finds for view under layout
      // spinner_field, cast to this type.
      return (SpinnerFieldBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.spinner_field);
   }
}
