package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import com.soldevex.jp.R;

/**
 * Has nothing to bind: i() only clears the flags and r() ignores every change.
 */
public final class ThreeItemBindingImpl extends ContentBinding {

   // Finds the views by id in the inflated layout content (the layouts here carry no binding tags).
   public ThreeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // No variables or observed fields, so the local field count is 0.
      this(0, root, bindingComponent);
      setRootTag(root);
   }


   public static final SparseIntArray viewsWithIds = new SparseIntArray();
   /**
    * Starts at 0 and the constructor does not call invalidateAll(), so hasPendingBindings() reports false until invalidateAll() sets bit 1.
    */
   public long dirtyFlags;

   static {
      viewsWithIds.put(R.id.three_item_view_1, 1);
      viewsWithIds.put(R.id.three_item_view_2, 2);
      viewsWithIds.put(R.id.three_item_view_3, 3);
   }

   public ThreeItemBindingImpl(int localFieldCount, View root, Object bindingComponent) {
      super(localFieldCount, root, bindingComponent);
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object xId, int fieldId) {
      return false;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
