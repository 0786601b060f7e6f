package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatTextView;
import app.ui.dispatch.BookingsListViewModel;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.soldevex.base.ui.widget.PagingRecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Concrete binding of SwipeListBinding for layout swipe_list. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class SwipeListBindingImpl extends SwipeListBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public SwipeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (ConstraintLayout) root,
            ConstrainedBaseBinding.bind(root.findViewById(com.soldevex.jp.R.id.empty_state)),
            (SwipeRefreshLayout) root.findViewById(com.soldevex.jp.R.id.swipe_refresh),
            (PagingRecyclerView) root.findViewById(com.soldevex.jp.R.id.paging_list),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_text));
      setContainedBinding(this.emptyState);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x2L;
      }
      this.emptyState.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      if (this.emptyState.hasPendingBindings()) {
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
   public void setViewModel(@Nullable BookingsListViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.emptyState.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         mDirtyFlags = 0;
      }
      executeBindingsOn(this.emptyState);
   }
}
