/*
 * Adds dirty-flag bookkeeping to InputFormBaseBinding for a form whose views are all supplied by
 * the caller. The id map lists fifteen views of the layout. The flag only moves between 0 and 1,
 * since no variable or observable feeds it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.soldevex.common.ui.widget.NewInputField;

import app.R;

/**
 * Form binding with no bound expressions. hasPendingBindings() reflects only its own flag, and i() clears it
 * without touching any field.
 */
public final class InputFormBinding extends InputFormBaseBinding {

    /**
     * Fifteen ids map to slots 1 to 15, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adapter_field_root, 1);
        sViewsWithIds.put(R.id.labels, 2);
        sViewsWithIds.put(R.id.info_guarantees, 3);
        sViewsWithIds.put(R.id.info_reservations, 4);
        sViewsWithIds.put(R.id.guide_guarantee_start, 5);
        sViewsWithIds.put(R.id.guide_guarantee_inner_end, 6);
        sViewsWithIds.put(R.id.guide_guarantee_bottom, 7);
        sViewsWithIds.put(R.id.answer_no, 8);
        sViewsWithIds.put(R.id.guide_reserve_start, 9);
        sViewsWithIds.put(R.id.guide_reserve_inner_end, 10);
        sViewsWithIds.put(R.id.guide_reserve_bottom, 11);
        sViewsWithIds.put(R.id.answer_yes, 12);
        sViewsWithIds.put(R.id.divider_reserve, 13);
        sViewsWithIds.put(R.id.label_registration_number, 14);
        sViewsWithIds.put(R.id.label_type, 15);
    }

    /**
     * Zero means nothing is pending. invalidateAll() sets it to 1 and i() sets it back to 0.
     */
    public long mDirtyFlags;

    public InputFormBinding(final DataBindingComponent bindingComponent, final View root, final NewInputField firstField,
            final NewInputField secondField, final NewInputField thirdField, final ConstraintLayout fieldsLayout,
            final NewInputField fourthField, final NewInputField fifthField, final NewInputField sixthField,
            final NewInputField seventhField, final NewInputField eighthField, final NewInputField ninthField,
            final AppCompatButton submitButton, final MaterialTextView titleText,
            final AppCompatTextView subtitleText, final MaterialTextView footerText) {
        // Passes the fourteen views straight through. Nothing is looked up or cleared here.
        super(bindingComponent, root, firstField, secondField, thirdField, fieldsLayout, fourthField, fifthField,
                sixthField, seventhField, eighthField, ninthField, submitButton, titleText, subtitleText,
                footerText);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll() and executeBindings() write with.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind() runs after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every field, since nothing is registered to observe.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is all this does, and no field view is changed.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }
}
