/*
 * Binds a listing results layout whose only bound work is setting up its RecyclerView through
 * ViewUtils.setUp when the binding is invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.feature.searchparking.ui.view.ListingTabView;

import views.ViewUtils;

/**
 * Only bit 0x1 is used, and only invalidateAll() sets it. r() ignores every change, so ViewUtils.setUp runs
 * once after each call to invalidateAll() and on no other pass.
 */
public final class ListingTabsBinding2 extends ListingTabsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        // mapBindings places the views matching these keys at binding indices 2 and 3.
        sViewsWithIds.put(2131428660, 2);
        sViewsWithIds.put(2131429290, 3);
    }

    /**
     * This constructor does not call invalidateAll, so setUp does not run until a caller
     * invalidates the binding.
     */
    public ListingTabsBinding2(DataBindingComponent _bindingComponent, View _root, ConstraintLayout resultsRoot, ListingTabView resultsListingTab, RecyclerView resultsList) {
        super(_bindingComponent, _root, resultsRoot, resultsListingTab, resultsList);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means an invalidateAll during the pass
        // leaves 0x1 set for a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            ViewUtils.setUp(this.resultsList);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
