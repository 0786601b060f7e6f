/*
 * Holds the views of the fragment_login layout and its LoginViewModel variable, and offers the
 * static inflate and bind factories that create a binding for that layout. Each overload without a
 * component argument fills in DataBindingUtil's default component and delegates to the overload
 * that takes one. That overload calls ViewDataBinding directly with R.layout.fragment_login.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.LabelledInputForm;

import app.usermanagement.viewmodel.LoginViewModel;

public abstract class LabelledFormBindingBase extends androidx.databinding.ViewDataBinding {
   /**
    * Always 0, set once in the static block.
    */
   public static final int NONE;
   @NonNull
   public final AppCompatTextView titleView;
   @NonNull
   public final FloatingActionButton fab;
   @NonNull
   public final CoordinatorLayout rootLayout;
   @NonNull
   public final LabelledInputForm nameForm;
   @NonNull
   public final LabelledInputForm addressForm;
   /**
    * Starts null and is written through the abstract setViewModel.
    */
   public LoginViewModel viewModel;

   static {
      NONE = 0;
   }

   public LabelledFormBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatTextView titleView, FloatingActionButton fab, CoordinatorLayout rootLayout, LabelledInputForm nameForm, LabelledInputForm addressForm) {
      // The 3 reserves local observable slots 0 to 2 for the subclass.
      super(bindingComponent, root, 3);
      this.titleView = titleView;
      this.fab = fab;
      this.rootLayout = rootLayout;
      this.nameForm = nameForm;
      this.addressForm = addressForm;
   }

   public abstract void setViewModel(LoginViewModel viewModel);

   // Static members in the form generated binding classes have, keyed to layout fragment_login.
   @androidx.annotation.NonNull
   public static LabelledFormBindingBase inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static LabelledFormBindingBase inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // inflateInternal inflates the fixed layout and returns the binding created for its root,
      // cast to this type.
      return androidx.databinding.ViewDataBinding.<LabelledFormBindingBase>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_login, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static LabelledFormBindingBase inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static LabelledFormBindingBase inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Inflates with no parent and without attaching, so the caller adds the root view itself.
      return androidx.databinding.ViewDataBinding.<LabelledFormBindingBase>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_login, null, false, component);
   }

   /**
    * Wraps a view already inflated from fragment_login instead of inflating a new one.
    */
   public static LabelledFormBindingBase bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static LabelledFormBindingBase bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The cast requires the binding created for this view to be of this type.
      return (LabelledFormBindingBase) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.fragment_login);
   }
}
