/*
 * Abstract data binding for layout constraint whose only held view is the ConstraintLayout root,
 * with one observable field declared. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the constraint layout id. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent, and each result is cast to
 * this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout rootLayout) {
        // Declares one observable field slot, which ConstraintLayoutBinding uses as local field 0.
        super(bindingComponent, view, 1);
        this.rootLayout = rootLayout;
    }

   // Static members in the form generated binding classes have, keyed to layout constraint.
   @androidx.annotation.NonNull
   public static ConstraintBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ConstraintBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Inflates layout constraint under root, attaching it when attachToRoot is true, and casts
      // the binding created for it.
      return androidx.databinding.ViewDataBinding.<ConstraintBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.constraint, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ConstraintBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ConstraintBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Uses no parent and no attachment, so the caller must place the returned root in a
      // hierarchy.
      return androidx.databinding.ViewDataBinding.<ConstraintBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.constraint, null, false, component);
   }

   public static ConstraintBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ConstraintBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Binds an already inflated view. The returned binding is cast without a check, so a binding
      // of another type throws ClassCastException.
      return (ConstraintBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.constraint);
   }
}
