/*
 * Binds through SingleTextBinding4, taking its label view as a constructor argument. It keeps one
 * dirty bit: invalidateAll sets it and schedules a rebind, and executeBindings clears it without
 * updating any view.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public final class TitleOnlyBinding extends SingleTextBinding4 {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps three view ids to slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label, 1);
    sViewsWithIds.put(R.id.arrow2, 2);
    sViewsWithIds.put(R.id.description_text, 3);
  }

  /**
   * Starts at 0 because the constructor does not invalidate, so hasPendingBindings stays false
   * until invalidateAll runs.
   */
  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  public TitleOnlyBinding(DataBindingComponent bindingComponent, View root,
      AppCompatTextView label) {
    super(bindingComponent, root, label);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for a later frame instead of running it now.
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
