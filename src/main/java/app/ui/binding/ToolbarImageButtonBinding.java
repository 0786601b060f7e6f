/*
 * Binds through BaseButtonsBinding. The public constructor maps the view tree into a seven-slot
 * array, passes five slots to the base, keeps slot 0 as the root layout, and then marks itself
 * dirty. Each binding pass copies and clears the dirty flags under the lock and, on bit 0x1,
 * applies the flat style to the primary button and the tinted style to the root layout.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.util.ViewUtils;

public final class ToolbarImageButtonBinding extends BaseButtonsBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps five view ids to slots 2 to 6, leaving slots 0 and 1 for views that carry binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 2);
    sViewsWithIds.put(R.id.header_icon, 3);
    sViewsWithIds.put(R.id.value_text, 4);
    sViewsWithIds.put(R.id.subtitle_text, 5);
    sViewsWithIds.put(R.id.second_button, 6);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The -1 from the initializer is replaced by 0x1 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 is the only flag invalidateAll sets, so every pass after an invalidation restyles
    // both views.
    if ((dirtyFlags & 0x1L) != 0) {

      ViewUtils.applyFlatStyle(this.primaryButton);
      ViewUtils.applyTintedStyle(this.rootLayout);
    }
  }

  public ToolbarImageButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, indexes 0 to 6, which is the highest index in sViewsWithIds plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ToolbarImageButtonBinding(DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    super(bindingComponent, root
      , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
      , (com.google.android.material.button.MaterialButton) bindings[1]
      , (com.google.android.material.button.MaterialButton) bindings[6]
      , (com.google.android.material.textview.MaterialTextView) bindings[5]
      , (com.google.android.material.textview.MaterialTextView) bindings[4]
      );
    this.primaryButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
