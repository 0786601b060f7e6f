package com.soldevex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete FragmentAddPromoBinding for layout fragment_add_promo. The layouts here carry no binding tags, so the views are found
 * by id in the inflated layout; the variables are stored (the tree shows no expressions that they bind).
 */
public class FragmentAddPromoBindingImpl extends FragmentAddPromoBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAddPromoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (com.soldevex.common.ui.widget.LabelledInputForm) root.findViewById(com.soldevex.jp.R.id.input_promo),
        (com.google.android.material.button.MaterialButton) root.findViewById(com.soldevex.jp.R.id.submit_button));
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
  public void setViewModel(@Nullable com.soldevex.feature.usermanagement.viewmodel.PromotionsViewModel viewModel) {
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

  /** The promo field's text as the view model's promo code (the layout's two-way text binding). */
  private final androidx.databinding.InverseBindingListener promoTextListener = () -> {
    com.soldevex.feature.usermanagement.viewmodel.PromotionsViewModel viewModel = mViewModel;
    CharSequence text = inputPromo.getText();
    String code = text == null ? null : text.toString();
    if (viewModel != null && !java.util.Objects.equals(code, viewModel.getPromoCode().getValue())) {
      viewModel.getPromoCode().setValue(code);
    }
  };

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // On the first pass: typing updates the code.
    if ((flags & 0x2L) != 0) {
      inputbinding.LabelledInputFormBindingsKt.bindLabelledTextWatcher(inputPromo, promoTextListener);
    }
  }
}
