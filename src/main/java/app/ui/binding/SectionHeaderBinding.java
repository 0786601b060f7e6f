/*
 * Binding for a section header whose root view is itself the ConstraintLayout. It observes nothing
 * and binds no values, so its flag only records a pending invalidation until executeBindings
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.soldevex.jp.R;

public final class SectionHeaderBinding extends ConstrainedBaseBinding {

   // Finds the views by id in the inflated layout constrained_base (the layouts here carry no binding tags).
   public SectionHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // root is cast and passed as rootLayout, so the layout's root must be a ConstraintLayout;
      // setRootTag then ties root to this binding.
      this(bindingComponent, root,
            (ConstraintLayout) root);
      setRootTag(root);
   }

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.section_header_view_1, 1);
        sViewsWithIds.put(R.id.section_header_view_2, 2);
        sViewsWithIds.put(R.id.section_header_view_3, 3);
    }

    public SectionHeaderBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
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
            // Bit 1 marks a full invalidation, and hasPendingBindings stays true until
            // executeBindings resets it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
