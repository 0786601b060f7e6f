/*
 * Abstract binding that exposes only the root ConstraintLayout as rootLayout and reserves one
 * observable local field for its subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

   @NonNull
   public final ConstraintLayout rootLayout;

   public ContainerBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
      super(bindingComponent, root, 1);
      this.rootLayout = rootLayout;
   }
}
