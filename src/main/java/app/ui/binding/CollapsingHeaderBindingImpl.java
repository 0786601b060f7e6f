/*
 * Connects the collapsing_header layout to CollapsingHeaderBinding. Each view is found by id under
 * a root that must itself be the CoordinatorLayout, and the included header is bound through
 * TextItemBinding. The view model setter stores its value, sets a dirty bit and requests a rebind;
 * executeBindings clears the bits and runs the included header's bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each cover the included header as well as this binding.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.ui.dispatch.DriverBookingDetailsViewModel;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of CollapsingHeaderBinding for layout collapsing_header. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class CollapsingHeaderBindingImpl extends CollapsingHeaderBinding {

   /**
    * Bit 0x1 marks the view model and 0x2 a full invalidation; the constructor's invalidateAll
    * replaces the all-ones start value with 0x2.
    */
   private long mDirtyFlags = 0xffffffffffffffffL;

   public CollapsingHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The root is passed as the coordinator layout, so a root of any other type fails here with
      // ClassCastException.
      super(bindingComponent, root,
            (AppBarLayout) root.findViewById(com.soldevex.jp.R.id.app_bar),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title),
            (AppCompatButton) root.findViewById(com.soldevex.jp.R.id.primary_button),
            (AppCompatButton) root.findViewById(com.soldevex.jp.R.id.secondary_button),
            (CollapsingToolbarLayout) root.findViewById(com.soldevex.jp.R.id.collapsing_toolbar),
            (CoordinatorLayout) root,
            TextItemBinding.bind(root.findViewById(com.soldevex.jp.R.id.included_header)),
            (LinearLayout) root.findViewById(com.soldevex.jp.R.id.content_layout),
            (LinearLayout) root.findViewById(com.soldevex.jp.R.id.footer),
            (RecyclerView) root.findViewById(com.soldevex.jp.R.id.recycler_view),
            (NestedScrollView) root.findViewById(com.soldevex.jp.R.id.scroll_view),
            (Toolbar) root.findViewById(com.soldevex.jp.R.id.toolbar),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_label),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.subtitle_label),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.detail_label),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.footnote_label));
      // Registers the included header as contained in this binding, so this binding is its
      // container.
      setContainedBinding(this.includedHeader);
      setRootTag(root);
      // Called after the base has stored includedHeader, because invalidateAll dereferences it.
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Example: after setViewModel the flags are 0x1, and invalidateAll then sets them to
         // exactly 0x2, not 0x3.
         mDirtyFlags = 0x2L;
      }
      // The included header is invalidated as well, so a full rebind also refreshes it.
      this.includedHeader.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      // Pending work in the included header alone is enough to report true.
      if (this.includedHeader.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No BR ids exist in this tree; variables are set through their setters.
      return false;
   }

   @Override
   public void setViewModel(@Nullable DriverBookingDetailsViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         // ORs in the view model bit on top of any bits already set, then asks for a rebind.
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // The included header gets the same owner, so any LiveData it observes follows this
      // binding's lifecycle.
      this.includedHeader.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, so a field change never marks this binding dirty.
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         // Bits are cleared under the lock before the header runs, so a setter called meanwhile
         // sets its bit again and requests another pass.
         mDirtyFlags = 0;
      }
      // The included header's bindings run after this binding's own flags are cleared.
      executeBindingsOn(this.includedHeader);
   }
}
