package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Has nothing to bind: i() only clears the flags and r() ignores every change.
 */
public final class TwoItemBindingImpl extends FooterBinding {

   public static final SparseIntArray viewsWithIds = new SparseIntArray();
   /**
    * Starts at 0, so nothing is pending until o() sets bit 1, which m() then reports.
    */
   public long dirtyFlags;

   static {
      viewsWithIds.put(2131428439, 1);
      viewsWithIds.put(2131429740, 2);
   }

   public TwoItemBindingImpl(int localFieldCount, View root, Object bindingComponent) {
      super(localFieldCount, root, bindingComponent);
   }

   @Override
   public final void i() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean m() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void o() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.t();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object xId) {
      return false;
   }
}
