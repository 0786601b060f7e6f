/*
 * Binding for a one-label card layout with no bound variables. setVariable stores nothing,
 * onFieldChange never schedules a rebind, and executeBindings only clears the dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import com.soldevex.jp.R;

public final class ItemCardBindingImpl extends LabelBaseBinding {
   /**
    * Maps five view ids to slots 1 to 5 of the layout's view array.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(R.id.item_card_view_1, 1);
      viewIdMap.put(R.id.item_card_view_2, 2);
      viewIdMap.put(R.id.item_card_view_3, 3);
      viewIdMap.put(R.id.item_card_view_4, 4);
      viewIdMap.put(R.id.item_card_view_5, 5);
   }

   public ItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatTextView labelView) {
      super(bindingComponent, root, labelView);
   }

   @Override
   public final void executeBindings() {
      // Only clears the bits and writes no view, so a pass just ends the pending state that
      // invalidateAll set.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // dirtyFlags starts at 0 and the constructor sets nothing, so this returns false until
         // invalidateAll runs.
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   /**
    * Assigns 1 rather than OR-ing it in, which replaces any earlier bits. hasPendingBindings() reports true until
    * i() clears them.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // There are no observable slots, so every change notification is declined.
      return false;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
