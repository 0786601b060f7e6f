package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;

/**
 * Concrete binding of BaseDrawableBinding for layout base_drawable. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class BaseDrawableBindingImpl extends BaseDrawableBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public BaseDrawableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // No observed fields, so the local field count is 0.
      super(0, root, bindingComponent);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x8L;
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
   public void setIcon(@Nullable Drawable drawable) {
      this.icon = drawable;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   public void setClickListener(@Nullable View.OnClickListener listener) {
      this.clickListener = listener;
      synchronized (this) {
         mDirtyFlags |= 0x2L;
      }
      super.requestRebind();
   }

   @Override
   public void setTitle(@Nullable CharSequence title) {
      this.title = title;
      synchronized (this) {
         mDirtyFlags |= 0x4L;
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
