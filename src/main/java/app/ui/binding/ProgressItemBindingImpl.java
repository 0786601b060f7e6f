package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import app.checkout.ui2.DateSelectionFormatter;
import listing.picker.DurationPicker;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of ProgressItemBinding for layout progress_item. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class ProgressItemBindingImpl extends ProgressItemBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public ProgressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.icon),
            (ProgressBar) root.findViewById(com.soldevex.jp.R.id.progress_bar),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.label),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.caption));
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
   public void setState(@Nullable DurationPicker state) {
      this.state = state;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   public void setItem(@Nullable DateSelectionFormatter item) {
      this.item = item;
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
