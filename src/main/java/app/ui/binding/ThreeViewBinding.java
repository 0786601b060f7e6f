package app.ui.binding;

import android.view.View;

/**
 * Concrete ThreeSectionBinding with no observed children; its only dirty state is the 0x1 bit.
 */
public final class ThreeViewBinding extends ThreeSectionBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps sixteen raw resource ints to view indices 1 to 16; index 0 is not used here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131429541, 1);
        sViewsWithIds.put(2131427995, 2);
        sViewsWithIds.put(2131428376, 3);
        sViewsWithIds.put(2131429535, 4);
        sViewsWithIds.put(2131428064, 5);
        sViewsWithIds.put(2131428377, 6);
        sViewsWithIds.put(2131428000, 7);
        sViewsWithIds.put(2131428378, 8);
        sViewsWithIds.put(2131429536, 9);
        sViewsWithIds.put(2131429493, 10);
        sViewsWithIds.put(2131428379, 11);
        sViewsWithIds.put(2131428002, 12);
        sViewsWithIds.put(2131428380, 13);
        sViewsWithIds.put(2131429494, 14);
        sViewsWithIds.put(2131429495, 15);
        sViewsWithIds.put(2131428381, 16);
    }

    public ThreeViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout contentSection
            , androidx.constraintlayout.widget.ConstraintLayout iconContainer, androidx.constraintlayout.widget.ConstraintLayout parentLayout) {
        super(bindingComponent, root, contentSection
            , iconContainer, parentLayout);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the only flag bit, so hasPendingBindings() reports true until i() resets the flags to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Always false, so change notices never mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int m_id, Object  m_value, int  m_index) {
        return false;
    }
    // 0x1L: everything invalidated
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
