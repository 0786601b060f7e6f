/*
 * A binding with no variables and no bound expressions, whose executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import com.soldevex.jp.R;

public final class CardBindingImpl extends BaseCardBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card_view_1, 1);
        viewIdMap.put(R.id.card_view_2, 2);
    }

    /**
     * Only invalidateAll sets this, to 1, and executeBindings resets it to 0, so
     * hasPendingBindings is true only between those two calls.
     */
    public long dirtyFlags;

    /**
     * Never calls invalidateAll(), so dirtyFlags stays 0 and hasPendingBindings() reports nothing pending until invalidateAll() is called
     * elsewhere.
     */
    public CardBindingImpl(int value, View view, Object object) {
        // The argument order is field count, view, component, as BaseCardBinding expects.
        super(value, view, object);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and requestRebind then schedules executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int viewId, Object value, int index) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
