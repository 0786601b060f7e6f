package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete LandingActionRowBinding for layout layout_landing_action_row. The layouts here carry no binding tags, so the views are found
 * by id in the inflated layout; clickListener is set on the root view.
 */
public class LandingActionRowBindingImpl extends LandingActionRowBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public LandingActionRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(com.soldevex.jp.R.id.top_divider),
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_view),
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.subtitle_view));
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
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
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
    if ((dirtyFlags & 0x3L) != 0) {
      // The row's listener is the click handler of the whole row.
      getRoot().setOnClickListener(mClickListener);
    }
  }
}
