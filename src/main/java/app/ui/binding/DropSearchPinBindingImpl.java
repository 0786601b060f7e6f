package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete DropSearchPinBinding for layout layout_drop_search_pin. The layouts here carry no binding tags, so the views are found
 * by id in the inflated layout; the variables are stored (the tree shows no expressions that they bind).
 */
public class DropSearchPinBindingImpl extends DropSearchPinBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public DropSearchPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(com.soldevex.jp.R.id.root_layout),
        (androidx.appcompat.widget.AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.avatar_image),
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.caption_text),
        root.findViewById(com.soldevex.jp.R.id.top_divider),
        root.findViewById(com.soldevex.jp.R.id.bottom_divider),
        (androidx.appcompat.widget.AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.pin_img_arrow),
        (androidx.appcompat.widget.AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.pin_img_ev));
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
  public void setState(@Nullable app.providers2.DropPinStateModel state) {
    this.mState = state;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable app.providers2.DropPinStateModel viewModel) {
    this.mViewModel = viewModel;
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
