package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * r() always returns false, so no reported change marks this binding dirty; only invalidateAll() does.
 */
public final class ItemRowBinding extends TripleTextBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdMap.put(2131429141, 1);
        viewIdMap.put(2131428363, 2);
        viewIdMap.put(2131429740, 3);
        viewIdMap.put(2131429732, 4);
    }

    public ItemRowBinding(DataBindingComponent component, View root, AppCompatTextView firstText, AppCompatTextView secondText,
            AppCompatTextView thirdText) {
        super(component, root, firstText, secondText, thirdText);
    }

    /**
     * Only clears the flags; no view is written here.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
