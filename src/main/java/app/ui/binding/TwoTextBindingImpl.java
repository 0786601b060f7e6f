package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatTextView;
import app.booking.datepicker.DateSelectionController;
import app.checkout.ui2.DateSelectionFormatter;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of TwoTextBinding for layout two_text. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class TwoTextBindingImpl extends TwoTextBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public TwoTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.app_compat_text_view),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.app_compat_text_view2));
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x4L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No BR ids exist in this tree; variables are set through their setters.
      return false;
   }

   @Override
   public void setFormatter(@Nullable DateSelectionFormatter dateSelectionFormatter) {
      this.formatter = dateSelectionFormatter;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   public void setViewModel(@Nullable DateSelectionController dateSelectionController) {
      this.viewModel = dateSelectionController;
      synchronized (this) {
         mDirtyFlags |= 0x2L;
      }
      super.requestRebind();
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
   }
}
