/*
 * Binds the edit form by finding its views by id rather than by binding tags, and treats the root
 * itself as the container. It keeps one dirty bit: invalidateAll sets it and schedules a rebind,
 * executeBindings only clears it, and hasPendingBindings reports whether it is set. No variables
 * or observable fields take part.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public final class EditFormBinding extends EditFormBaseBinding {

   // Finds the views by id in the inflated layout edit_form_base (the layouts here carry no binding tags).
   public EditFormBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // The root doubles as the container, so it must be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      this(bindingComponent, root,
            (AppCompatEditText) root.findViewById(com.soldevex.jp.R.id.edit_text),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_text),
            (LinearLayout) root,
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.subtitle_text),
            root.findViewById(com.soldevex.jp.R.id.divider));
      root.setTag(null);
      // Registers this binding as the root's tag so that DataBindingUtil.getBinding on the root
      // returns it. This constructor does not call invalidateAll, so mDirtyFlags stays 0 until a
      // caller invalidates.
      setRootTag(root);
   }

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edit_text, 1);
    sViewsWithIds.put(R.id.form_title_text, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.divider, 4);
  }

  public long mDirtyFlags;

  @Override
  public final void executeBindings() {
    // Nothing is bound, so a pass only resets the flags, and hasPendingBindings becomes false
    // again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  public EditFormBinding(DataBindingComponent bindingComponent, View root,
      AppCompatEditText editText, AppCompatTextView titleText, LinearLayout container,
      AppCompatTextView subtitleText, View divider) {
    super(bindingComponent, root, editText, titleText, container, subtitleText, divider);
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
