package app.ui.binding;

import android.view.View;

/**
 * Row binding with no observed children; within this class only o() sets a dirty bit.
 */
public final class TwoViewBinding extends TextRowBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps two raw resource ints to view indices 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131429720, 1);
        sViewsWithIds.put(2131429111, 2);
    }

    public TwoViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , android.widget.LinearLayout container, androidx.appcompat.widget.AppCompatTextView label) {
        super(bindingComponent, root
            , container, label);
    }

    @Override
    public void i() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean m() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void o() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        t();
    }

    /**
     * Always false, so a change notice never marks this binding dirty.
     */
    @Override
    public boolean r(int m_id, int  m_index, Object  m_value) {
        return false;
    }
    // 0x1L: everything invalidated
    public long mDirtyFlags;
}
