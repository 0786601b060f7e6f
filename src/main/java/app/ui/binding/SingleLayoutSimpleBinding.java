/*
 * Binding for a single constraint layout with no variables, where executeBindings only clears the
 * pending bit that invalidateAll sets. The two public constructors differ. The two-argument one
 * maps the layout from the root, clears the root's tag, sets the root tag and invalidates. The
 * three-argument one only stores the layout it is given and leaves no pending bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.soldevex.jp.R;

public final class SingleLayoutSimpleBinding extends SingleLayoutBinding {

    /**
     * Slot 1 is the layout found by this id; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.single_layout_simple_view_1, 1);
    }

    public long mDirtyFlags;

    public SingleLayoutSimpleBinding(
            DataBindingComponent bindings,
            View root, ConstraintLayout layout) {
        super(bindings, root, layout);
    }

    public SingleLayoutSimpleBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, null, sViewsWithIds));
    }

    private SingleLayoutSimpleBinding(DataBindingComponent bindings, View root, Object[] views) {
        // Chains to the three-argument constructor, so the steps after it run only on this path.
        this(bindings, root, (ConstraintLayout) views[1]);
        ((View) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
