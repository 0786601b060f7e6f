/*
 * Binds through AppBarBinding, taking the app bar, title text and toolbar as constructor
 * arguments, and invalidates immediately. Each binding pass reads and clears the dirty flags under
 * the lock and, when bit 0x1 is set, applies the tinted style to the app bar. No variables or
 * observed fields exist.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.util.ViewUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarBinding2 extends AppBarBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps the three view ids to slots 2 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
  }

  /**
   * Starts at zero; the constructor's invalidateAll sets bit 0x1, so the first pass tints the bar.
   */
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and then clearing under the lock means a concurrent invalidateAll is either seen
      // now or left for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

      ViewUtils.applyTintedStyle(this.appBar);
    }
  }

  public ToolbarBinding2(DataBindingComponent bindingComponent, View root,
      AppBarLayout appBar, MaterialTextView titleText, Toolbar toolbar) {
    super(bindingComponent, root, appBar, titleText, toolbar);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
