/*
 * Base for a card payment form binding made of a coordinator layout, an input form and a floating
 * action button, with a settable CardPaymentViewModel. Every static inflate and bind method
 * targets the form_fab layout. The short forms pick the default binding component and call the
 * forms that take a component, which hand off to ViewDataBinding. Subclasses provide setViewModel
 * and store the model in mViewModel, which getViewModel returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.usermanagement.viewmodel.CardPaymentViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.InputForm;

/**
 * Base for the card payment form with a fab. Its two local fields are the view model's
 * errorMessage (0) and the view model itself (1), as used by FormFabBindingImpl.
 */
public abstract class FormFabBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Null until a subclass's setViewModel stores a model.
     */
    public CardPaymentViewModel mViewModel;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final InputForm form;

    static {
        DEFAULT_VALUE = 0;
    }

    public FormFabBinding(DataBindingComponent bindingComponent, View root,
            FloatingActionButton fab, CoordinatorLayout coordinatorLayout, InputForm form) {
        // The 2 is the number of observed local fields this binding tracks.
        super(bindingComponent, root, 2);
        this.fab = fab;
        this.coordinatorLayout = coordinatorLayout;
        this.form = form;
    }

    public abstract void setViewModel(CardPaymentViewModel viewModel);

    public CardPaymentViewModel getViewModel() {
        return mViewModel;
    }

   // Static members in the form generated binding classes have, keyed to layout form_fab.
   @androidx.annotation.NonNull
   public static FormFabBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Fetches the default component at call time, so a component set earlier through
      // DataBindingUtil is used.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static FormFabBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Inflates form_fab and attaches it to root only when attachToRoot is true.
      return androidx.databinding.ViewDataBinding.<FormFabBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.form_fab, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static FormFabBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static FormFabBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Passes no parent and false, so the returned root view is detached and the caller must add
      // it.
      return androidx.databinding.ViewDataBinding.<FormFabBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.form_fab, null, false, component);
   }

   public static FormFabBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FormFabBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Binds a view already inflated from form_fab and casts the result to this base type.
      return (FormFabBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.form_fab);
   }
}
