package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete RowStandardBookingBinding for layout row_standard_booking. The layouts here carry no binding tags, so the views are found
 * by id in the inflated layout; the variables are stored (the tree shows no expressions that they bind).
 */
public class RowStandardBookingBindingImpl extends RowStandardBookingBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public RowStandardBookingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        ((bindings.LandingActionRowBinding) (bindings.LandingActionRowBinding.bind(root.findViewById(com.soldevex.jp.R.id.primary_field)))),
        ((bindings.LandingActionRowBinding) (bindings.LandingActionRowBinding.bind(root.findViewById(com.soldevex.jp.R.id.secondary_field)))),
        ((bindings.LandingActionRowBinding) (bindings.LandingActionRowBinding.bind(root.findViewById(com.soldevex.jp.R.id.divider_view)))),
        ((bindings.LandingActionRowBinding) (bindings.LandingActionRowBinding.bind(root.findViewById(com.soldevex.jp.R.id.phone_field)))),
        ((bindings.LandingActionRowBinding) (bindings.LandingActionRowBinding.bind(root.findViewById(com.soldevex.jp.R.id.email_field)))));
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
  public void setHeaderModel(@Nullable app.searchparking.ui.BookingTextFormatter headerModel) {
    this.mHeaderModel = headerModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setButtonModel(@Nullable app.providers2.BookingState.Standard buttonModel) {
    this.mButtonModel = buttonModel;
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
