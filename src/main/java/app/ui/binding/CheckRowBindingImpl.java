package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding of CheckRowBinding for layouts check_row and row_search_filter_option (the filter rows):
 * the views are found by id; the check box shows checked, description the title, parent the subtitle
 * (the result count), and the whole row takes the click listener.
 */
public class CheckRowBindingImpl extends CheckRowBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public CheckRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (com.google.android.material.checkbox.MaterialCheckBox) root.findViewById(com.soldevex.jp.R.id.button),
            (com.google.android.material.textview.MaterialTextView) root.findViewById(com.soldevex.jp.R.id.description),
            (com.google.android.material.textview.MaterialTextView) root.findViewById(com.soldevex.jp.R.id.parent));
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x10L;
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
   public void setChecked(@Nullable java.lang.Boolean checked) {
      this.mChecked = checked;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   public void setTitle(@Nullable java.lang.String title) {
      this.mTitle = title;
      synchronized (this) {
         mDirtyFlags |= 0x2L;
      }
      super.requestRebind();
   }

   @Override
   public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
      this.mClickListener = clickListener;
      synchronized (this) {
         mDirtyFlags |= 0x4L;
      }
      super.requestRebind();
   }

   @Override
   public void setSubtitle(@Nullable java.lang.CharSequence subtitle) {
      this.mSubtitle = subtitle != null ? subtitle.toString() : null;
      synchronized (this) {
         mDirtyFlags |= 0x8L;
      }
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }
      if ((dirtyFlags & 0x11L) != 0) {
         this.button.setChecked(androidx.databinding.ViewDataBinding.safeUnbox(mChecked));
      }
      if ((dirtyFlags & 0x12L) != 0) {
         this.description.setText(mTitle);
      }
      if ((dirtyFlags & 0x14L) != 0) {
         getRoot().setOnClickListener(mClickListener);
      }
      if ((dirtyFlags & 0x18L) != 0) {
         this.parent.setText(mSubtitle);
      }
   }
}
