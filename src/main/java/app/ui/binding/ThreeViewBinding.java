/*
 * Concrete binding for a ThreeSectionBinding layout with no variables, no expressions and no
 * observed fields. Its work is tracking a single dirty flag. invalidateAll sets the flag and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set. Every
 * read and write of mDirtyFlags happens under a lock on this object.
 */
package app.ui.binding;

import android.view.View;
import com.soldevex.jp.R;

public final class ThreeViewBinding extends ThreeSectionBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps 16 view ids to slots 1 through 16; slot 0 is not used by this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.three_view_view_1, 1);
        sViewsWithIds.put(R.id.three_view_view_2, 2);
        sViewsWithIds.put(R.id.three_view_view_3, 3);
        sViewsWithIds.put(R.id.three_view_view_4, 4);
        sViewsWithIds.put(R.id.three_view_view_5, 5);
        sViewsWithIds.put(R.id.three_view_view_6, 6);
        sViewsWithIds.put(R.id.three_view_view_7, 7);
        sViewsWithIds.put(R.id.three_view_view_8, 8);
        sViewsWithIds.put(R.id.three_view_view_9, 9);
        sViewsWithIds.put(R.id.three_view_view_10, 10);
        sViewsWithIds.put(R.id.three_view_view_11, 11);
        sViewsWithIds.put(R.id.three_view_view_12, 12);
        sViewsWithIds.put(R.id.three_view_view_13, 13);
        sViewsWithIds.put(R.id.three_view_view_14, 14);
        sViewsWithIds.put(R.id.three_view_view_15, 15);
        sViewsWithIds.put(R.id.three_view_view_16, 16);
    }

    public ThreeViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout contentSection
            , androidx.constraintlayout.widget.ConstraintLayout iconContainer, androidx.constraintlayout.widget.ConstraintLayout parentLayout) {
        super(bindingComponent, root, contentSection
            , iconContainer, parentLayout);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There is nothing to apply, so a rebind only clears the pending flag.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a concurrent invalidateAll is seen
            // wholly before or after this check.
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

    @Override
    public boolean onFieldChange(int m_id, Object  m_value, int  m_index) {
        // Returns false for every field, so an observed change never marks this binding dirty or
        // triggers a rebind.
        return false;
    }
    // 0x1L: everything invalidated
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id and value is accepted and nothing is stored; the result is true in every
        // case.
        boolean variableSet = true;
        return variableSet;
    }
}
