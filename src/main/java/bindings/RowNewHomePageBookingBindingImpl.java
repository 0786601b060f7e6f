package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete RowNewHomePageBookingBinding for layout row_new_home_page_booking. The layouts here carry no binding tags, so the views are found
 * by id in the inflated layout.
 */
public class RowNewHomePageBookingBindingImpl extends RowNewHomePageBookingBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public RowNewHomePageBookingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        bindings.LandingActionRowBinding.bind(root.findViewById(com.soldevex.jp.R.id.top_row)),
        bindings.LandingActionRowBinding.bind(root.findViewById(com.soldevex.jp.R.id.side_nav)),
        androidx.databinding.DataBindingUtil.<app.ui.binding.BookingDetailsBinding3>bind(root.findViewById(com.soldevex.jp.R.id.summary_card)),
        bindings.LandingActionRowBinding.bind(root.findViewById(com.soldevex.jp.R.id.bottom_row)));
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
