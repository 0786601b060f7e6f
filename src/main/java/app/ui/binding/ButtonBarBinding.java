/*
 * Binds a button bar. The public constructor walks the inflated view tree once with mapBindings,
 * hands the views it finds to the ImageButtonTextBinding base, and marks the binding dirty. On the
 * next binding pass, executeBindings reads and clears the dirty flags under the lock. When bit 0x1
 * is set, it gives the action button the flat style and the root layout the tinted style. No
 * variables or observed fields take part.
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

public final class ButtonBarBinding extends ImageButtonTextBinding {
  /**
   * Gives each view id a slot in the array that mapBindings fills. For example, the close button
   * lands in slot 4 and is passed to the base as its close button.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.value_text, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.close_button, 4);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The -1 initializer runs just after super() returns. The constructor's invalidateAll then
   * overwrites it with 0x1.
   */
  public long mDirtyFlags = -1L;

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copying and clearing together under the lock means an invalidation from another thread is
    // either seen in this pass or left for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

      ViewUtils.applyFlatStyle(this.actionButton);
      ViewUtils.applyTintedStyle(this.rootLayout);
    }
  }

  public ButtonBarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 5 covers slots 0 to 4. Slots 0 and 1 are not in sViewsWithIds, so
    // mapBindings fills them from the views' binding tags, which the constructor then clears.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ButtonBarBinding(DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    super(bindingComponent, root
      , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
      , (com.google.android.material.button.MaterialButton) bindings[1]
      , (com.google.android.material.textview.MaterialTextView) bindings[3]
      , (com.google.android.material.textview.MaterialTextView) bindings[2]
      );
    this.actionButton.setTag(null);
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
