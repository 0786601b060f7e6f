/*
 * Concrete data binding for a form layout whose views are handed to AddressFormBinding. It has no
 * variables and no observed values, so a rebind does nothing but clear the dirty state. Views are
 * found once through mapBindings and the id table below, then cast into the parent's constructor
 * in the order that constructor expects.
 */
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
import com.soldevex.jp.R;

/**
 * Data binding with no variables and no observed fields; dirtyFlags only moves between 1 (set by
 * invalidateAll()) and 0 (cleared by i()).
 */
public final class FormFieldsBinding extends AddressFormBinding {
    /**
     * Lists slots 1 to 12 of the 13-slot bindings array; slot 0, the root ConstraintLayout, is not
     * in this map.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until invalidateAll() narrows it to 1.
     */
    public long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array
    static {
        idToIndex.put(R.id.form_fields_layout_1, 1);
        idToIndex.put(R.id.form_fields_image_2, 2);
        idToIndex.put(R.id.form_fields_text_3, 3);
        idToIndex.put(R.id.form_fields_text_4, 4);
        idToIndex.put(R.id.form_fields_layout_5, 5);
        idToIndex.put(R.id.date_text_view_3, 6);
        idToIndex.put(R.id.form_fields_view_7, 7);
        idToIndex.put(R.id.form_fields_text_8, 8);
        idToIndex.put(R.id.form_fields_view_9, 9);
        idToIndex.put(R.id.form_fields_text_10, 10);
        idToIndex.put(R.id.form_fields_input_11, 11);
        idToIndex.put(R.id.form_fields_input_12, 12);
    }

    public FormFieldsBinding(DataBindingComponent component, @NonNull View root) {
        // Finds the views once and passes the 13-slot array to the private constructor, since a
        // chained constructor can take it only as an argument.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, idToIndex));
    }

    private FormFieldsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: slots 2, 5, 12, 11, 1, 3,
        // 4, 8, then 10.
        super(component, root, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[5],
                (NewInputField) bindings[12], (NewInputField) bindings[11], (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[8],
                (TextView) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Ties this binding to the root view before the first rebind is requested.
        setRootTag(root);
        // Requests the one empty rebind pass, which takes dirtyFlags from 1 back to 0.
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
        // No field is ever registered, so there is no change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
