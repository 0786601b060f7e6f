package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * r() always returns false, so no reported change marks this binding dirty; only o() does.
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
    public final void i() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        t();
    }

    @Override
    public final boolean r(int localId, int fieldId, Object obj) {
        return false;
    }
}
