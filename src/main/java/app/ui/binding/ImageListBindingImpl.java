/*
 * Data binding with no variables or observed fields. mDirtyFlags records only whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it without touching any view. The
 * constructor does not call invalidateAll, so hasPendingBindings is false until something
 * invalidates it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.soldevex.jp.R;

public final class ImageListBindingImpl extends ImageListBindingBase {

    /**
     * Maps two layout view ids to slots 1 and 2 of a bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.image_list_view_1, 1);
        ImageListBindingImpl.sViewsWithIds.put(R.id.image_list_view_2, 2);
    }

    public ImageListBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final AppCompatImageView appCompatImageView, final RecyclerView recyclerView) {
        super(bindingComponent, view, appCompatImageView, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is nothing to choose between; the next
            // executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No local fields are registered, so no change can request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, so callers cannot tell that the value was ignored.
        boolean variableSet = true;
        return variableSet;
    }
}
