/*
 * Holds a loading bar and a result list for a layout with no bound variables. Its only state is a
 * pending flag that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class ProgressRecyclerBinding2 extends ProgressRecyclerBinding {
    /**
     * Maps the loading bar and result list ids to slots 1 and 2; the only constructor here takes
     * the views directly, so the caller supplies them.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.loading, 1);
        sparseIntArray.put(R.id.result_list, 2);
    }

    public ProgressRecyclerBinding2(DataBindingComponent bindingComponent, View root, ContentLoadingProgressBar Loading, RecyclerView ResultList) {
        super(bindingComponent, root, Loading, ResultList);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // No constructor here calls invalidateAll, so the flag stays 0 until a caller does.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
