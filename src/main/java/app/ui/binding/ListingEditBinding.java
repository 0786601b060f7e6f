package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.InputForm;

import app.usermanagement.viewmodel.VehicleSearchViewModel;

/**
 * View references for the listing edit screen, plus the VehicleSearchViewModel that setViewModel
 * stores. Every view field is final and marked non-null.
 */
public abstract class ListingEditBinding extends androidx.databinding.ViewDataBinding {
   public static final int NONE;
   @NonNull
   public final FloatingActionButton fab;
   @NonNull
   public final CoordinatorLayout rootLayout;
   @NonNull
   public final CoordinatorLayout contentLayout;
   @NonNull
   public final AppCompatImageView imageView;
   @NonNull
   public final AppCompatEditText editText;
   @NonNull
   public final InputForm inputForm;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final Toolbar toolbar;
   public VehicleSearchViewModel viewModel;

   static {
      NONE = 0;
   }

   /**
    * rootLayout and contentLayout are both CoordinatorLayout, so the compiler cannot catch them
    * passed in the wrong order. The 2 matches the localFieldId cases 0 and 1 in
    * ListingEditBindingImpl.r.
    */
   public ListingEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FloatingActionButton fab, CoordinatorLayout rootLayout, CoordinatorLayout contentLayout, AppCompatImageView imageView, AppCompatEditText editText, InputForm inputForm, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
      super(bindingComponent, root, 2);
      this.fab = fab;
      this.rootLayout = rootLayout;
      this.contentLayout = contentLayout;
      this.imageView = imageView;
      this.editText = editText;
      this.inputForm = inputForm;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }

   public abstract void setViewModel(VehicleSearchViewModel viewModel);
}
