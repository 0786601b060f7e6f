/*
 * Concrete binding for the image card layout, with no bound values. The constructor maps eight
 * slots, passes them to AvatarCardBinding and schedules a pass. setViewModel only stores the
 * DropPinStateModel and neither marks anything dirty nor requests a rebind. executeBindings just
 * clears the flags, so no view is updated from the model here, and onFieldChange ignores every
 * notice.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.providers2.DropPinStateModel;
import com.soldevex.jp.R;

public final class ImageCardBindingImpl extends AvatarCardBinding {

   public static final SparseIntArray viewsWithIds = new SparseIntArray();
   /**
    * All bits are set at first. After i() clears them, hasPendingBindings() reports false until invalidateAll() sets bit 2.
    */
   public long dirtyFlags = -1L;

   static {
      viewsWithIds.put(R.id.image_card_view_1, 1);
      viewsWithIds.put(R.id.image_card_view_2, 2);
      viewsWithIds.put(R.id.image_card_view_3, 3);
      viewsWithIds.put(R.id.image_card_layout_4, 4);
      viewsWithIds.put(R.id.image_card_text_5, 5);
      viewsWithIds.put(R.id.image_card_image_6, 6);
      viewsWithIds.put(R.id.image_card_image_7, 7);
   }

   public ImageCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      // Eight slots and no includes: slot 0 is the root and the rest are found through
      // viewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
   }

   private ImageCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (View) bindings[3], (ConstraintLayout) bindings[4], (AppCompatImageView) bindings[6],
            (AppCompatImageView) bindings[7], (View) bindings[2], (AppCompatTextView) bindings[5]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Tags the root so this binding can be found again from its view.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void setViewModel(DropPinStateModel viewModel) {
      this.viewModel = viewModel;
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
         // Bit 2 only marks a pass as pending, because executeBindings reads no bit.
         this.dirtyFlags = 2L;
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
