package com.soldevex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete FragmentInsuranceBreakdownBinding for layout fragment_insurance_breakdown. The layouts here carry no binding tags, so the views are found
 * by id in the inflated layout; the variables are stored (the tree shows no expressions that they bind).
 */
public class FragmentInsuranceBreakdownBindingImpl extends FragmentInsuranceBreakdownBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentInsuranceBreakdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.label_terms_and_conditions),
        (android.widget.LinearLayout) root.findViewById(com.soldevex.jp.R.id.layout_content),
        (com.google.android.material.button.MaterialButton) root.findViewById(com.soldevex.jp.R.id.action_button));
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
  public void setSettings(@Nullable app.checkout.ui2.DateSelectionFormatter settings) {
    this.mSettings = settings;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setProfile(@Nullable payment.PaymentMethod2 profile) {
    this.mProfile = profile;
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
