package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import app.registration.RegistrationFormComponent;
import android.widget.Spinner;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of SpinnerFieldBinding for layout spinner_field. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class SpinnerFieldBindingImpl extends SpinnerFieldBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public SpinnerFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.label_text),
            (AppCompatEditText) root.findViewById(com.soldevex.jp.R.id.input_text),
            (Spinner) root.findViewById(com.soldevex.jp.R.id.spinner),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.helper_text),
            root.findViewById(com.soldevex.jp.R.id.divider));
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         mDirtyFlags = 0x2L;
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
   public void setSpinnerViewModel(@Nullable RegistrationFormComponent spinnerViewModel) {
      this.spinnerViewModel = spinnerViewModel;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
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
