/*
 * Binds through BaseInfoBinding, taking its rows and text views as constructor arguments. It
 * tracks one dirty bit that invalidateAll sets and executeBindings clears without touching any
 * view, so a rebind has no visible effect.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

public final class ListItemTextBinding extends BaseInfoBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each of five view ids to a slot index from 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.middle_row, 1);
    sViewsWithIds.put(R.id.second_row, 2);
    sViewsWithIds.put(R.id.first_label, 3);
    sViewsWithIds.put(R.id.second_label, 4);
    sViewsWithIds.put(R.id.second_value, 5);
  }

  /**
   * Starts at 0, and the constructor never invalidates, so hasPendingBindings is false until
   * invalidateAll is called.
   */
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  public ListItemTextBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout firstRow, LinearLayout secondRow, MaterialTextView firstText,
      MaterialTextView secondText, MaterialTextView thirdText, AppCompatTextView extraText) {
    super(bindingComponent, root, firstRow, secondRow, firstText, secondText, thirdText,
        extraText);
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
    // Reports true for every id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
