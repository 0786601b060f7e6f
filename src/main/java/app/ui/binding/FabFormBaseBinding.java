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
    * Root comes first and component fourth here, unlike the other bases, which take component
    * first. Callers must follow this order.
    */
   public FabFormBaseBinding(View root, AppCompatTextView headerText, CoordinatorLayout coordinatorLayout, DataBindingComponent component, FloatingActionButton fab, InputForm inputForm) {
      // Two local field slots.
      super(component, root, 2);
      this.fab = fab;
      this.coordinatorLayout = coordinatorLayout;
      this.inputForm = inputForm;
      this.headerText = headerText;
   }

   public abstract void setViewModel(PriceViewModel viewModel);
}
