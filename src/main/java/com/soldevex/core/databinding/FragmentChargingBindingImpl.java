package com.soldevex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete FragmentChargingBinding for layout fragment_charging. The layouts here carry no binding tags, so the views are found
 * by id in the inflated layout; the variables are stored (the tree shows no expressions that they bind).
 */
public class FragmentChargingBindingImpl extends FragmentChargingBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentChargingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.status),
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.charging_status),
        (android.widget.ProgressBar) root.findViewById(com.soldevex.jp.R.id.progress_bar),
        (com.google.android.material.button.MaterialButton) root.findViewById(com.soldevex.jp.R.id.primary_button),
        (com.google.android.material.button.MaterialButton) root.findViewById(com.soldevex.jp.R.id.secondary_button),
        (com.google.android.material.button.MaterialButton) root.findViewById(com.soldevex.jp.R.id.button),
        com.soldevex.core.databinding.LayoutCheckoutVehicleBinding.bind(root.findViewById(com.soldevex.jp.R.id.car_details)),
        com.soldevex.core.databinding.LayoutDriverBookingDetailsPaymentBinding.bind(root.findViewById(com.soldevex.jp.R.id.payment_details)));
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
  public void setViewModel(@Nullable app.ui.dispatch.ChargingViewModel viewModel) {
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
