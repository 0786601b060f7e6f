/*
 * Data binding with no variables or observed fields, wrapping a rating bar. mDirtyFlags only
 * records whether a rebind is pending: invalidateAll sets bit 0 and executeBindings clears it
 * without touching any view. It starts at 0 because the constructor does not invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.soldevex.common.ui.widget.CompatRatingBar;
import com.soldevex.jp.R;

public final class RatingBindingImpl extends RatingBarBaseBinding {

    /**
     * Maps two layout view ids to slots 1 and 2 of a bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.title_banner_view_2, 1);
        RatingBindingImpl.sViewsWithIds.put(R.id.title_banner_view_4, 2);
    }

    public RatingBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final CompatRatingBar compatRatingBar) {
        super(bindingComponent, view, compatRatingBar);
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
            // Setting the bit and requesting a rebind leads to an executeBindings pass that only
            // clears it.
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
