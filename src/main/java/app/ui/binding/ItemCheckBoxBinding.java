/*
 * Holds a checkbox and a text view found by id in an item layout, and binds no variables. Its
 * dirty flag only tracks whether a rebind is pending: invalidateAll sets it, and executeBindings
 * clears it without touching any view.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public final class ItemCheckBoxBinding extends CheckboxTextBinding {
    /**
     * Maps the checkbox and text view ids to slots 1 and 2 of the mapBindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.item_checkbox, 1);
        sparseIntArray.put(R.id.item_text, 2);
    }

    public ItemCheckBoxBinding(DataBindingComponent bindingComponent, View root, AppCompatCheckBox ItemCheckbox, AppCompatTextView ItemText) {
        super(bindingComponent, root, ItemCheckbox, ItemText);
    }

    /** The binding the mapper makes for the layout: slots 1 and 2 found by their ids. */
    public ItemCheckBoxBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemCheckBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts throw ClassCastException if a slot holds a view of another type.
        this(bindingComponent, root, (AppCompatCheckBox) bindings[1], (AppCompatTextView) bindings[2]);
        setRootTag(root);
        // Marks the binding pending so a first, empty bind pass is scheduled.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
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
        // Reports every id as set while storing nothing; no variable affects these views.
        boolean variableSet = true;
        return variableSet;
    }
}
