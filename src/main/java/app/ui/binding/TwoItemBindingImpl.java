/*
 * Binding for a layout with nothing to bind, which only tracks whether a pass is pending.
 * invalidateAll sets bit 1 and asks for a rebind, executeBindings clears the flags, and
 * onFieldChange ignores every notice. The constructor passes its arguments straight to
 * FooterBinding and neither tags the root nor schedules a pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import com.soldevex.jp.R;

public final class TwoItemBindingImpl extends FooterBinding {

   public static final SparseIntArray viewsWithIds = new SparseIntArray();
   /**
    * Starts at 0, so nothing is pending until invalidateAll() sets bit 1, which hasPendingBindings() then reports.
    */
   public long dirtyFlags;

   static {
      viewsWithIds.put(R.id.image_overlay_view_1, 1);
      viewsWithIds.put(R.id.subtitle_text_3, 2);
   }

   public TwoItemBindingImpl(int localFieldCount, View root, Object bindingComponent) {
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
