package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Concrete binding of BaseButtonsBinding for layout base_buttons. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class BaseButtonsBindingImpl extends BaseButtonsBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public BaseButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (AppCompatImageButton) root.findViewById(com.soldevex.jp.R.id.back_button),
            (MaterialButton) root.findViewById(com.soldevex.jp.R.id.primary_button),
            (MaterialButton) root.findViewById(com.soldevex.jp.R.id.secondary_button),
            (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.title_text),
            (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.subtitle_text));
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x1L;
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
