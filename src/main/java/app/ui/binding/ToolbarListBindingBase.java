/*
 * Base binding whose view fields are fixed at construction. The view model field starts null and
 * changes only through the abstract setter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout3.PaymentSelectionViewModel;

/**
 * Toolbar, title and list views, together with a PaymentSelectionViewModel set through setViewModel.
 */
public abstract class ToolbarListBindingBase extends androidx.databinding.ViewDataBinding {
   /**
    * Always 0, set once in the static block.
    */
   public static final int NONE;
   @NonNull
   public final CoordinatorLayout rootLayout;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final Toolbar toolbar;
   @NonNull
   public final AppCompatTextView titleView;
   public PaymentSelectionViewModel viewModel;

   static {
      NONE = 0;
   }

   /**
    * The parameter order differs from the superclass call: root comes first and the component
    * fourth, so callers must pass arguments in this order.
    */
   public ToolbarListBindingBase(View root, AppCompatTextView titleView, Toolbar toolbar, CoordinatorLayout rootLayout, androidx.databinding.DataBindingComponent bindingComponent, RecyclerView recyclerView) {
      // The 1 reserves a single local observable slot for the subclass.
      super(bindingComponent, root, 1);
      this.rootLayout = rootLayout;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
      this.titleView = titleView;
   }

   public abstract void setViewModel(PaymentSelectionViewModel viewModel);
}
