package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of ItemListBinding for layout item_list. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class ItemListBindingImpl extends ItemListBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public ItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (AppCompatCheckBox) root.findViewById(com.soldevex.jp.R.id.check_box),
            (LinearLayout) root,
            (ConstraintLayout) root.findViewById(com.soldevex.jp.R.id.card_layout),
            (AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.icon_view),
            (RecyclerView) root.findViewById(com.soldevex.jp.R.id.recycler_view),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_view));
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
