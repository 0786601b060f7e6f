package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete DialogCancelBookingPreviewBinding for layout dialog_cancel_booking_preview. The layouts here carry no binding tags, so the views are found
 * by id in the inflated layout; the variables are stored (the tree shows no expressions that they bind).
 */
public class DialogCancelBookingPreviewBindingImpl extends DialogCancelBookingPreviewBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogCancelBookingPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.cancellation_message),
        (com.google.android.material.textfield.MaterialAutoCompleteTextView) root.findViewById(com.soldevex.jp.R.id.input));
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
  public void setViewModel(@Nullable app.ui.dispatch.CancelBookingViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setCost(@Nullable java.lang.Object cost) {
    this.mCost = cost;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setCurrency(@Nullable java.lang.String currency) {
    this.mCurrency = currency;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setPayout(@Nullable java.lang.Object payout) {
    this.mPayout = payout;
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
