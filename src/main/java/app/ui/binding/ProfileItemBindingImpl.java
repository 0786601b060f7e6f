package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding of ProfileItemBinding for layout profile_item. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class ProfileItemBindingImpl extends ProfileItemBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public ProfileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (androidx.appcompat.widget.AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.close),
            (androidx.appcompat.widget.AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.view),
            (android.widget.ProgressBar) root.findViewById(com.soldevex.jp.R.id.progress_bar),
            (androidx.constraintlayout.widget.ConstraintLayout) root,
            (com.google.android.material.button.MaterialButton) root.findViewById(com.soldevex.jp.R.id.status),
            (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.text_view),
            (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.text_view1),
            (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.text_view2));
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
   public void setProfile(@Nullable app.checkout.ui2.DateSelectionFormatter profile) {
      this.mProfile = profile;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   public void setItem(@Nullable app.checkout3.PaymentMethodsContract item) {
      this.mItem = item;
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
