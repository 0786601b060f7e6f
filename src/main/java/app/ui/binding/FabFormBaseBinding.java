/*
 * Abstract data-binding holder for the fab_form_base layout, exposing a floating action button,
 * its coordinator layout, an InputForm and a header text, with setViewModel left to a subclass.
 * The static inflate and bind methods go through ViewDataBinding, which inflates or wraps the
 * layout and returns the binding registered for it, typed as this base class. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.usermanagement.viewmodel.PriceViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.InputForm;

public abstract class FabFormBaseBinding extends ViewDataBinding {

   public static final int DEFAULT_FLAGS;
   @NonNull
   public final FloatingActionButton fab;
   @NonNull
   public final CoordinatorLayout coordinatorLayout;
   @NonNull
   public final InputForm inputForm;
   @NonNull
   public final AppCompatTextView headerText;
   public PriceViewModel viewModel;

   static {
      DEFAULT_FLAGS = 0;
   }

   /**
    * Parameters arrive in a different order from the field declarations: root comes first, then
    * the header text and the coordinator layout, and only then the binding component.
    */
   public FabFormBaseBinding(View root, AppCompatTextView headerText, CoordinatorLayout coordinatorLayout, DataBindingComponent component, FloatingActionButton fab, InputForm inputForm) {
      // Declares two observable local fields for the subclass to register.
      super(component, root, 2);
      this.fab = fab;
      this.coordinatorLayout = coordinatorLayout;
      this.inputForm = inputForm;
      this.headerText = headerText;
   }

   public abstract void setViewModel(PriceViewModel viewModel);

   // Static members in the form generated binding classes have, keyed to layout fab_form_base.
   @androidx.annotation.NonNull
   public static FabFormBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static FabFormBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
      // inflated view.
      return androidx.databinding.ViewDataBinding.<FabFormBaseBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fab_form_base, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static FabFormBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static FabFormBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Inflates with no parent and without attaching, so the caller adds the returned root view
      // itself.
      return androidx.databinding.ViewDataBinding.<FabFormBaseBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fab_form_base, null, false, component);
   }

   public static FabFormBaseBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FabFormBaseBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Builds the binding for a view already inflated from fab_form_base, looked up by that
      // layout id.
      return (FabFormBaseBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.fab_form_base);
   }
}
