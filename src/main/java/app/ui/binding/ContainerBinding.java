package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;
import androidx.databinding.o_2;

/**
 * Abstract base exposing the root ConstraintLayout it is given, assigned once in the constructor.
 */
public abstract class ContainerBinding extends o_2 {

   @NonNull
   public final ConstraintLayout rootLayout;

   public ContainerBinding(f_2 bindingComponent, View root, ConstraintLayout rootLayout) {
      super(1, root, bindingComponent);
      this.rootLayout = rootLayout;
   }
}
