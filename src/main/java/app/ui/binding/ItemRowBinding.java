/*
 * Concrete binding for TripleTextBinding's three text views, which carry no expressions.
 * invalidateAll sets dirtyFlags to 1 and requests a rebind, and executeBindings only resets it to
 * 0. hasPendingBindings is therefore true only between those two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import com.soldevex.jp.R;

/**
 * r() always returns false, so no reported change marks this binding dirty; only invalidateAll() does.
 */
public final class ItemRowBinding extends TripleTextBinding {
    /**
     * Filled once in the static block with four view ids mapped to indices 1 to 4.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Defaults to 0 and is changed only by invalidateAll, which sets 1, and executeBindings, which
     * sets 0.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.item_row_view_1, 1);
        viewIdMap.put(R.id.item_row_view_2, 2);
        viewIdMap.put(R.id.subtitle_text_3, 3);
        viewIdMap.put(R.id.title_text_5, 4);
    }

    public ItemRowBinding(DataBindingComponent component, View root, AppCompatTextView firstText, AppCompatTextView secondText,
            AppCompatTextView thirdText) {
        super(component, root, firstText, secondText, thirdText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so a pass only clears the flag, under the lock
            // invalidateAll also takes.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs outside the lock and schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
