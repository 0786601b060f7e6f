package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of ActionButtonsBinding for layout action_buttons. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class ActionButtonsBindingImpl extends ActionButtonsBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public ActionButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (Button) root.findViewById(com.soldevex.jp.R.id.left_button),
            (Button) root.findViewById(com.soldevex.jp.R.id.right_button),
            (MaterialButton) root.findViewById(com.soldevex.jp.R.id.primary_button),
            (LinearLayout) root.findViewById(com.soldevex.jp.R.id.button_row),
            (TextInputEditText) root.findViewById(com.soldevex.jp.R.id.input_field),
            (ConstraintLayout) root);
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
