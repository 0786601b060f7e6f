/*
 * Concrete TextRowBinding for a container and a label with a single dirty flag. invalidateAll sets
 * the flag and requests a rebind, executeBindings clears it, and hasPendingBindings reads it, all
 * while holding a lock on this object.
 */
package app.ui.binding;

import android.view.View;
import com.soldevex.jp.R;

/**
 * Row binding with no observed children; within this class only invalidateAll() sets a dirty bit.
 */
public final class TwoViewBinding extends TextRowBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps two view ids to slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.two_view_view_1, 1);
        sViewsWithIds.put(R.id.two_view_view_2, 2);
    }

    public TwoViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , android.widget.LinearLayout container, androidx.appcompat.widget.AppCompatTextView label) {
        super(bindingComponent, root
            , container, label);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There is no expression to evaluate, so a rebind only clears the flag.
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int m_id, Object  m_value, int  m_index) {
        // No field is observed, so this reports no change for any id.
        return false;
    }
    // 0x1L: everything invalidated
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and value without storing anything and always returns true.
        boolean variableSet = true;
        return variableSet;
    }
}
