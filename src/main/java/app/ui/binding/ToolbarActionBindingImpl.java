package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.checkout.ui2.DateSelectionFormatter;
import listing.picker.ListingTimingViewModel;
import app.format.MessageFormatter;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of ToolbarActionBinding for layout layout_poa_edit_pay_later. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class ToolbarActionBindingImpl extends ToolbarActionBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public ToolbarActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (AppCompatButton) root.findViewById(com.soldevex.jp.R.id.action_button),
            (CoordinatorLayout) root.findViewById(com.soldevex.jp.R.id.coordinatorLayout),
            TwoTextBinding.bind(root.findViewById(com.soldevex.jp.R.id.header_layout)),
            ProgressItemBinding.bind(root.findViewById(com.soldevex.jp.R.id.status_layout)),
            ItemDetailBinding.bind(root.findViewById(com.soldevex.jp.R.id.progress_layout)),
            (ProgressBar) root.findViewById(com.soldevex.jp.R.id.progress_bar),
            (Toolbar) root.findViewById(com.soldevex.jp.R.id.toolbar),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_text));
      setContainedBinding(this.headerLayout);
      setContainedBinding(this.statusLayout);
      setContainedBinding(this.progressLayout);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x8L;
      }
      this.headerLayout.invalidateAll();
      this.statusLayout.invalidateAll();
      this.progressLayout.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      if (this.headerLayout.hasPendingBindings()) {
         return true;
      }
      if (this.statusLayout.hasPendingBindings()) {
         return true;
      }
      if (this.progressLayout.hasPendingBindings()) {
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
   public void setDataModel(@Nullable ListingTimingViewModel dataModel) {
      this.dataModel = dataModel;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   public void setPaymentState(@Nullable DateSelectionFormatter paymentState) {
      this.paymentState = paymentState;
      synchronized (this) {
         mDirtyFlags |= 0x2L;
      }
      super.requestRebind();
   }

   @Override
   public void setToolbarModel(@Nullable MessageFormatter toolbarModel) {
      this.toolbarModel = toolbarModel;
      synchronized (this) {
         mDirtyFlags |= 0x4L;
      }
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.headerLayout.setLifecycleOwner(lifecycleOwner);
      this.statusLayout.setLifecycleOwner(lifecycleOwner);
      this.progressLayout.setLifecycleOwner(lifecycleOwner);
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
      executeBindingsOn(this.headerLayout);
      executeBindingsOn(this.statusLayout);
      executeBindingsOn(this.progressLayout);
   }
}
