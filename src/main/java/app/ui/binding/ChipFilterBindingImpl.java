package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of ChipFilterBinding for layout chip_filter. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class ChipFilterBindingImpl extends ChipFilterBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public ChipFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (Chip) root.findViewById(com.soldevex.jp.R.id.chip_first),
            (Chip) root.findViewById(com.soldevex.jp.R.id.chip_second),
            (Chip) root.findViewById(com.soldevex.jp.R.id.chip_third),
            (Chip) root.findViewById(com.soldevex.jp.R.id.chip_fourth),
            (ChipGroup) root.findViewById(com.soldevex.jp.R.id.chip_group));
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x1L;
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
