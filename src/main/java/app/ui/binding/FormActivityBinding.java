/*
 * Abstract data-binding holder for the add-card form screen. It holds an app bar with toolbar, a
 * coordinator and content layout, five text input fields, a spinner field, a submit button and the
 * AddCardPaymentViewModel variable. Static inflate and bind methods build instances from the
 * form_activity layout and use DataBindingUtil's default component when none is given. The
 * concrete subclass supplies setViewModel and the two-way text wiring, and the field watchers read
 * the fields and viewModel directly from here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.usermanagement.viewmodel.AddCardPaymentViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.soldevex.common.ui.widget.NewInputField;
import com.soldevex.common.ui.widget.SpinnerInputField;

public abstract class FormActivityBinding extends ViewDataBinding {

   public static final int includeIndex = 0;

   @NonNull
   public final AppBarLayout appBar;
   @NonNull
   public final AppCompatButton submitButton;
   @NonNull
   public final CoordinatorLayout coordinator;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final NewInputField firstField;
   @NonNull
   public final NewInputField secondField;
   @NonNull
   public final NewInputField thirdField;
   @NonNull
   public final NewInputField fourthField;
   @NonNull
   public final NewInputField fifthField;
   @NonNull
   public final SpinnerInputField spinnerField;
   @NonNull
   public final Toolbar toolbar;
   /** The card holder field (the fourth field), under its layout id. */
   @NonNull
   public final NewInputField inputCardHolder;
   /** The form's content layout, under its layout id. */
   @NonNull
   public final ConstraintLayout containerForm;
   /**
    * This field is protected, so the watchers in the same package read it directly. It stays null
    * until setViewModel runs, and the watchers check for that.
    */
   protected AddCardPaymentViewModel viewModel;

   /** The bound view model; with setViewModel it is the property Kotlin callers assign (which binds it). */
   public AddCardPaymentViewModel getViewModel() {
      return viewModel;
   }

   public FormActivityBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBar, AppCompatButton submitButton, CoordinatorLayout coordinator, ConstraintLayout contentLayout, NewInputField firstField, NewInputField secondField, NewInputField thirdField, NewInputField fourthField, NewInputField fifthField, SpinnerInputField spinnerField, Toolbar toolbar) {
      // Six observable local fields: the implementation uses ids 0 to 4 for the five text LiveData
      // and id 5 for the view model itself.
      super(bindingComponent, root, 6);
      this.appBar = appBar;
      this.submitButton = submitButton;
      this.coordinator = coordinator;
      this.contentLayout = contentLayout;
      this.firstField = firstField;
      this.secondField = secondField;
      this.thirdField = thirdField;
      this.fourthField = fourthField;
      this.fifthField = fifthField;
      this.spinnerField = spinnerField;
      this.toolbar = toolbar;
      this.inputCardHolder = fourthField;
      this.containerForm = contentLayout;
   }

   /**
    * Implementations register the model for change notices and schedule a rebind. Null is accepted
    * and clears the fields' sources.
    */
   public abstract void setViewModel(AddCardPaymentViewModel viewModel);

   // Static members in the form generated binding classes have, keyed to layout form_activity.
   @androidx.annotation.NonNull
   public static FormActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Delegates with the default component, so callers need no DataBindingComponent of their
      // own.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static FormActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // inflateInternal inflates form_activity and returns its binding. With attachToRoot false,
      // root only lends layout parameters.
      return androidx.databinding.ViewDataBinding.<FormActivityBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.form_activity, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static FormActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static FormActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Inflates detached, with no parent and therefore no parent layout parameters.
      return androidx.databinding.ViewDataBinding.<FormActivityBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.form_activity, null, false, component);
   }

   public static FormActivityBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FormActivityBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // This looks up the binding for a view already inflated from form_activity, going by that
      // layout id.
      return (FormActivityBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.form_activity);
   }
}
