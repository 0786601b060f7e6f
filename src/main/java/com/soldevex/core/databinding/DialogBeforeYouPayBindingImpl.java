package com.soldevex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete DialogBeforeYouPayBinding for layout dialog_before_you_pay. The layouts here carry no binding tags, so the views are found
 * by id in the inflated layout; the variable is stored, and the primary button's click goes to the view model's confirmLocationId.
 */
public class DialogBeforeYouPayBindingImpl extends DialogBeforeYouPayBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogBeforeYouPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_text),
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.detail_text),
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.footer_text),
        (com.google.android.material.button.MaterialButton) root.findViewById(com.soldevex.jp.R.id.primary_button));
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
  public void setViewModel(@Nullable app.places.search.ConfirmLocationViewModel viewModel) {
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
    // As generated for android:onClick="@{() -> viewModel.confirmLocationId()}": set once, null-safe on the view model.
    if ((dirtyFlags & 0x2L) != 0) {
      this.primaryButton.setOnClickListener(v -> {
        app.places.search.ConfirmLocationViewModel viewModel = mViewModel;
        if (viewModel != null) viewModel.confirmLocationId();
      });
    }
  }
}
