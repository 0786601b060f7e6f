package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binds nothing. i() only clears dirtyFlags, and r() returns false for every id, so no field
 * change ever sets a bit.
 */
public final class ItemCardBindingImpl extends LabelBaseBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(2131428093, 1);
      viewIdMap.put(2131428094, 2);
      viewIdMap.put(2131428092, 3);
      viewIdMap.put(2131428090, 4);
      viewIdMap.put(2131428091, 5);
   }

   public ItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatTextView labelView) {
      super(bindingComponent, root, labelView);
   }

   @Override
   public final void i() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean m() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   /**
    * Assigns 1 rather than OR-ing it in, which replaces any earlier bits. m() reports true until
    * i() clears them.
    */
   @Override
   public final void o() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.t();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
