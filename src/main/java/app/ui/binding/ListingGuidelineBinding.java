/*
 * Binds a listing guideline layout that has no data variables. The constructor maps seven view
 * slots, keeps the divider, the root layout, a nested ConstraintLayout and a RecyclerView, and
 * requests a full rebind. Each full rebind passes the divider and the nested layout to
 * ViewUtils.refreshView, and no other work happens in a pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.ViewUtils;

public final class ListingGuidelineBinding extends RecyclerContentBinding  {

    /**
     * Maps four raw view ids to slots 3 to 6, which mapBindings uses to place those views in the
     * array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131428597, 3);
        sViewsWithIds.put(2131428419, 4);
        sViewsWithIds.put(2131428975, 5);
        sViewsWithIds.put(2131428593, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView2;

    public ListingGuidelineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for seven slots with no included layouts: 0 is the root ConstraintLayout, 1 the
        // divider, 2 the nested layout and 6 the RecyclerView.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ListingGuidelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[1]
            , (RecyclerView) bindings[6]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags the mapped views carried from inflation, as is done for mboundView2
        // below.
        this.divider.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit exists, so both views are refreshed once per invalidateAll() call and not
        // on later passes.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtils.refreshView(this.divider);
            ViewUtils.refreshView(this.mboundView2);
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
        // Until this runs, the field holds all ones from its initializer, so hasPendingBindings() already reports
        // pending work. This narrows it to 0x1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a pass.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and ignores the value, since this layout declares no variables to set.
        boolean variableSet = true;
        return variableSet;
    }
}
