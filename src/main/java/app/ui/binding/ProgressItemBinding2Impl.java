package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ProgressBar;
import app.properties.ProgressFragment;
import app.progress.ProgressItemViewModel;

/**
 * Concrete binding of ProgressItemBinding2 for layout progress_item2. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class ProgressItemBinding2Impl extends ProgressItemBinding2 {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public ProgressItemBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.icon_start),
            (AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.icon_end),
            (ProgressBar) root.findViewById(com.soldevex.jp.R.id.progress_bar),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_text),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.subtitle_text),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.status_text),
            (ConstraintLayout) root);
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
   public void setOwner(@Nullable app.checkout.ui2.DateSelectionFormatter Owner) {
      this.mOwner = Owner;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   public void setItem(@Nullable app.checkout3.CheckoutView Item) {
      this.mItem = Item;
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
