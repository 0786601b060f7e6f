/*
 * Binds a label layout that has no variables and no observed fields. Its dirty flag is set by
 * invalidateAll and cleared by executeBindings without pushing any values, so hasPendingBindings
 * is true only between those two calls.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class LabelLayoutBinding extends ContainerLabelBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Assigns container to slot 1 and labelText to slot 2 in a binding map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.labelText, 2);
    }

    public long mDirtyFlags;

    public LabelLayoutBinding(DataBindingComponent bindingComponent, View view,
                              ConstraintLayout container, AppCompatTextView icon) {
        super(bindingComponent, view, container, icon);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No Observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
