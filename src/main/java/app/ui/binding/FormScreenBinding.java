/*
 * Base binding for a form screen: a title, an input form, a footer text and a floating action
 * button inside a CoordinatorLayout. It also holds a SetPasswordViewModel, set through the
 * abstract setViewModel. Most views come in through the constructor, but btnInfo is found in the
 * root by id. The static inflate and bind overloads create or attach the binding for form_screen,
 * the shorter ones filling in the default DataBindingComponent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.usermanagement.viewmodel.SetPasswordViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.LabelledInputForm;

public abstract class FormScreenBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final LabelledInputForm inputForm;

    @NonNull
    public final AppCompatTextView titleText;

    /** The info button beside the field; the set-password screen shows it only after checkout. */
    @NonNull
    public final View btnInfo;

    /**
     * Null after construction; it changes only through setViewModel or a direct assignment.
     */
    public SetPasswordViewModel viewModel;

    public FormScreenBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView titleText, FloatingActionButton fab,
                             CoordinatorLayout coordinatorLayout, LabelledInputForm inputForm,
                             AppCompatTextView footerText) {
        // Two local field slots are reserved for observables that the subclass registers.
        super(bindingComponent, root, 2);
        this.titleText = titleText;
        this.fab = fab;
        this.coordinatorLayout = coordinatorLayout;
        this.inputForm = inputForm;
        this.footerText = footerText;
        // Found under root by the btn_info id, instead of being passed in like the other views.
        this.btnInfo = root.findViewById(com.soldevex.jp.R.id.btn_info);
    }

    /**
     * Implemented by the concrete binding, so callers can set the SetPasswordViewModel through
     * this base type.
     */
    public abstract void setViewModel(SetPasswordViewModel viewModel);

   // Static members in the form generated binding classes have, keyed to layout form_screen.
   @androidx.annotation.NonNull
   public static FormScreenBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Delegates with the default component; root gives layout params and receives the view only
      // if attachToRoot is true.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static FormScreenBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Inflates form_screen and casts the binding that data binding returns to this base type.
      return androidx.databinding.ViewDataBinding.<FormScreenBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.form_screen, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static FormScreenBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static FormScreenBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // With no parent, the returned root is unattached and the caller must place it.
      return androidx.databinding.ViewDataBinding.<FormScreenBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.form_screen, null, false, component);
   }

   public static FormScreenBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FormScreenBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Finds or builds the binding for an existing view; the cast expects that view to come from
      // form_screen.
      return (FormScreenBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.form_screen);
   }
}
