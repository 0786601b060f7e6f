package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevex.common.ui.widget.NewInputField;

/**
 * Data binding with no variables and no observed fields; dirtyFlags only moves between 1 (set by
 * invalidateAll()) and 0 (cleared by i()).
 */
public final class FormFieldsBinding extends AddressFormBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until invalidateAll() narrows it to 1.
     */
    public long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array
    static {
        idToIndex.put(2131429451, 1);
        idToIndex.put(2131427818, 2);
        idToIndex.put(2131429604, 3);
        idToIndex.put(2131429621, 4);
        idToIndex.put(2131428046, 5);
        idToIndex.put(2131428422, 6);
        idToIndex.put(2131429631, 7);
        idToIndex.put(2131429622, 8);
        idToIndex.put(2131428048, 9);
        idToIndex.put(2131429673, 10);
        idToIndex.put(2131428521, 11);
        idToIndex.put(2131428515, 12);
    }

    public FormFieldsBinding(DataBindingComponent component, @NonNull View root) {
        // 13 is the bindings array size; each index in idToIndex and each cast below must stay
        // under it. Index 0 is the root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, idToIndex));
    }

    private FormFieldsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast must match the view type at that index; a mismatch throws ClassCastException
        // during construction.
        super(component, root, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[5],
                (NewInputField) bindings[12], (NewInputField) bindings[11], (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[8],
                (TextView) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int status) {
        // No observed fields exist, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
