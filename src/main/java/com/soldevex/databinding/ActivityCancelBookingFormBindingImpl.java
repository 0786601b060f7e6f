package com.soldevex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import request.CancelRequest;

/**
 * Concrete ActivityCancelBookingFormBinding for layout activity_cancel_booking_form. The layout carries no binding
 * tags, so the views are found by id. Its one binding: the cancel button cancels the view model's booking for the
 * reason typed (CancelRequest.cancelBooking, the request's form for these Java callers).
 */
public class ActivityCancelBookingFormBindingImpl extends ActivityCancelBookingFormBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityCancelBookingFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.Toolbar) root.findViewById(com.soldevex.jp.R.id.toolbar),
        (com.google.android.material.textfield.TextInputLayout) root.findViewById(com.soldevex.jp.R.id.reason_input),
        (com.google.android.material.textfield.TextInputEditText) root.findViewById(com.soldevex.jp.R.id.reason_text),
        (com.google.android.material.button.MaterialButton) root.findViewById(com.soldevex.jp.R.id.cancel_button));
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
  public void setViewModel(@Nullable viewmodels.CancelBookingFormViewModel viewModel) {
    this.mViewModel = viewModel;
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
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final viewmodels.CancelBookingFormViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x3L) != 0) {
      cancelButton.setOnClickListener(viewModel == null ? null : v -> {
        CharSequence reason = reasonText.getText();
        viewModel.cancelBooking(CancelRequest.cancelBooking(reason == null ? null : reason.toString()));
      });
    }
  }
}
