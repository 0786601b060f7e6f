package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Has no bound variables. A pass only clears the pending flags.
 */
public final class CardBindingImpl extends BaseCardBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131428425, 1);
        viewIdMap.put(2131429635, 2);
    }

    public long dirtyFlags;

    /**
     * Never calls o(), so dirtyFlags stays 0 and m() reports nothing pending until o() is called
     * elsewhere.
     */
    public CardBindingImpl(int value, View view, Object object) {
        super(value, view, object);
    }

    @Override
    public final void i() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        t();
    }

    @Override
    public final boolean r(int viewId, int index, Object value) {
        return false;
    }
}
