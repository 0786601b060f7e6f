package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of ProfileCardBinding for layout profile_card. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class ProfileCardBindingImpl extends ProfileCardBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public ProfileCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_text2),
            (AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.icon_view),
            (ImageView) root.findViewById(com.soldevex.jp.R.id.avatar),
            (LinearLayout) root.findViewById(com.soldevex.jp.R.id.info_row),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.name_text),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.rating_text),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.price_text));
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
