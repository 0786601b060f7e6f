/*
 * Binds a constraint layout whose only view work is passing the container to ViewUtils.setUp
 * during a full rebind. invalidateAll sets bit 0x2 and requests a rebind, while a change reported
 * for the view model (local field 0) sets bit 0x1. executeBindings takes and clears the flags
 * under the lock and acts only on 0x2. No variables are stored, and setVariable reports every id
 * as accepted.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.places.search.SearchParkingViewModel;
import layoututil.ViewUtils;

public final class ConstraintListBinding extends ContainerBinding {

    /**
     * Maps four view ids to binding slots 1 through 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131428683, 1);
        sViewsWithIds.put(2131429530, 2);
        sViewsWithIds.put(2131428738, 3);
        sViewsWithIds.put(2131427833, 4);
    }

    /**
     * Pending-change bits are 0x1 for a view model change and 0x2 for a full invalidation; they
     * are read and written only while holding this object's lock.
     */
    public long mDirtyFlags;

    public ConstraintListBinding(
            DataBindingComponent bindings,
            View root, ConstraintLayout layout) {
        super(bindings, root, layout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchParkingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the binding dirty; any other id leaves the flags alone and returns
     * false.
     */
    private boolean onChangeViewModel(SearchParkingViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock keeps any change flagged while the views are
            // being updated for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.setUp(this.container);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
