package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.checkout.ui2.DateSelectionFormatter;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle;

/**
 * Concrete binding of BaseVehicleBinding for layout base_vehicle. The layouts here carry no binding tags, so the
 * views are found by id in the inflated layout; the variables are stored (the tree shows no
 * expressions that they bind).
 */
public class BaseVehicleBindingImpl extends BaseVehicleBinding {

   private long mDirtyFlags = 0xffffffffffffffffL;

   public BaseVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      super(bindingComponent, root,
            (AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.icon_view),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_view),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.subtitle_view),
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
   public void setPresenter(@Nullable DateSelectionFormatter presenter) {
      this.presenter = presenter;
      synchronized (this) {
         mDirtyFlags |= 0x1L;
      }
      super.requestRebind();
   }

   @Override
   public void setVehicle(@Nullable Vehicle vehicle) {
      this.vehicle = vehicle;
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
