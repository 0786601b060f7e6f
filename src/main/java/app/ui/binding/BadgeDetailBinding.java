/*
 * Binds a badge header whose badge part is an included layout with its own binding, and keeps that
 * child in step. Pending checks, invalidation, execution and the lifecycle owner all pass through
 * to badgeInclude. A change reported by the child sets a dirty bit here. executeBindings then
 * writes no views of its own: it only clears the flags and runs the child's bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.soldevex.jp.R;

public final class BadgeDetailBinding extends BadgeHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Four binding slots: slot 1 hosts the included layout_location_id_badge, whose binding
        // lands in slot 2, and slot 3 is the id-only subtitle view listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"layout_location_id_badge"}, new int[]{2}, new int[]{R.layout.layout_location_id_badge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle_text_3, 3);
    }

    public BadgeDetailBinding(DataBindingComponent bindingComponent, View root, StringValueBinding badgeInclude, AppCompatTextView titleText) {
        super(bindingComponent, root, badgeInclude, titleText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // This binding's own flags are checked first; when they are clear, the included binding
        // decides whether a rebind is pending.
        return this.badgeInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; the child is invalidated as well, so both rebind in
            // the next pass.
            this.mDirtyFlags = 2L;
        }

        this.badgeInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the included badge binding, the single slot that the base
                // constructor reserves.
                return this.onChangeBadgeInclude((StringValueBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBadgeInclude(StringValueBinding includedBinding, int fieldId) {
        // Only field id 0, a change of the child as a whole, marks this binding dirty; any other
        // property id is ignored and returns false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        // Runs the child's pending bindings in the same pass, so a rebind of this header also
        // refreshes the badge.
        ViewDataBinding.executeBindingsOn(this.badgeInclude);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The owner is passed on so the child's LiveData observers follow the same lifecycle.
        this.badgeInclude.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
