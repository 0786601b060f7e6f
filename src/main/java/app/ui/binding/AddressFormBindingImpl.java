package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.soldevex.common.ui.widget.NewInputField;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of AddressFormBinding for layout address_form. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class AddressFormBindingImpl extends AddressFormBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public AddressFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.back_icon),
            (ConstraintLayout) root.findViewById(com.soldevex.jp.R.id.header_layout),
            (NewInputField) root.findViewById(com.soldevex.jp.R.id.address_line1_field),
            (NewInputField) root.findViewById(com.soldevex.jp.R.id.address_line2_field),
            (ConstraintLayout) root.findViewById(com.soldevex.jp.R.id.body_layout),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.first_label),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.second_label),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.third_label),
            (TextView) root.findViewById(com.soldevex.jp.R.id.status_text));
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
