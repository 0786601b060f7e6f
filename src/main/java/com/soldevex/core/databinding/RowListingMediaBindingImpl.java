package com.soldevex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete RowListingMediaBinding for layout row_listing_media. The layouts here carry no binding tags, so the views are found
 * by id in the inflated layout; the variables are stored (the tree shows no expressions that they bind).
 */
public class RowListingMediaBindingImpl extends RowListingMediaBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public RowListingMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.img_media),
        (androidx.appcompat.widget.AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.icon),
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.caption));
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
  public void setState(@Nullable java.lang.Integer state) {
    this.mState = state;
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
