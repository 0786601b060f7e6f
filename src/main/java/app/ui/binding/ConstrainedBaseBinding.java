/*
 * Wraps a layout whose root is a ConstraintLayout and exposes that root as rootLayout. The static
 * inflate overloads build it from constrained_base, and the bind overloads attach it to an
 * existing view. The shorter forms supply the default DataBindingComponent. Subclasses such as
 * SectionHeaderBinding supply the pending-state and execution logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstrainedBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstrainedBaseBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        // With zero local fields the base observes nothing, so all change tracking lives in
        // subclasses.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

   // Static members in the form generated binding classes have, keyed to layout constrained_base.
   @androidx.annotation.NonNull
   public static ConstrainedBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // root supplies layout params; the view is added to root only when attachToRoot is true.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ConstrainedBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Returns the binding that data binding maps to constrained_base, cast to this base type.
      return androidx.databinding.ViewDataBinding.<ConstrainedBaseBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.constrained_base, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ConstrainedBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ConstrainedBaseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // With a null parent and no attach, the caller owns the returned view and must add it to a
      // hierarchy.
      return androidx.databinding.ViewDataBinding.<ConstrainedBaseBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.constrained_base, null, false, component);
   }

   public static ConstrainedBaseBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ConstrainedBaseBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The cast holds only when view was inflated from constrained_base.
      return (ConstrainedBaseBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.constrained_base);
   }
}
