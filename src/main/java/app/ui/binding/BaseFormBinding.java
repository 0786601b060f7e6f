/*
 * Abstract binding for the base_form layout: a title view, a floating action button, a coordinator
 * and an InputForm, with a ForgotPasswordViewModel field set through the abstract setViewModel.
 * FormScreenBindingImpl is the subclass shown, and it observes the view model and its username.
 * The static inflate and bind methods resolve base_form through ViewDataBinding, using
 * DataBindingUtil's default component when none is passed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.InputForm;

import app.usermanagement.viewmodel.ForgotPasswordViewModel;

public abstract class BaseFormBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final InputForm inputForm;

    /**
     * FormScreenBindingImpl assigns this in setViewModel and reads it while binding, in the text
     * watcher and in the click handler. The watcher and the click handler skip their work when it
     * is null.
     */
    public ForgotPasswordViewModel viewModel;

    /**
     * The parameters come in a different order from the fields: view, title, coordinator,
     * component, then fab and form. FormScreenBindingImpl passes mapped slots 2, 0, 3 and 1 for
     * the title, coordinator, fab and form.
     */
    public BaseFormBinding(View view, AppCompatTextView titleView, CoordinatorLayout coordinator, androidx.databinding.DataBindingComponent component, FloatingActionButton fab, InputForm inputForm) {
        // Reserves two observed slots: FormScreenBindingImpl uses slot 0 for the username LiveData
        // and slot 1 for the view model.
        super(component, view, 2);
        this.titleView = titleView;
        this.fab = fab;
        this.coordinator = coordinator;
        this.inputForm = inputForm;
    }

    public abstract void setViewModel(ForgotPasswordViewModel viewModel);

   // Static members in the form generated binding classes have, keyed to layout base_form.
   @androidx.annotation.NonNull
   public static BaseFormBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static BaseFormBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Inflates base_form and casts the binding to this type. attachToRoot decides whether the
      // view is added to root.
      return androidx.databinding.ViewDataBinding.<BaseFormBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.base_form, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static BaseFormBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static BaseFormBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<BaseFormBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.base_form, null, false, component);
   }

   public static BaseFormBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static BaseFormBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      return (BaseFormBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.base_form);
   }
}
