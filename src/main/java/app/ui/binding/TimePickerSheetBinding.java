/*
 * Concrete binding for a sheet built on TimePickerOverlayBinding that includes one child layout,
 * layout_picker_chips, reached through chips. Two flag bits track what changed: 0x1 when the
 * included chip binding reports a change and 0x2 when everything is invalidated. executeBindings,
 * hasPendingBindings, invalidateAll and setLifecycleOwner each act on this binding and then on
 * chips, so the sheet and its include are flushed, checked, invalidated and given an owner
 * together. The sheet has no variables of its own, and access to the flags is locked on this
 * object.
 */
package app.ui.binding;

import android.view.View;

public final class TimePickerSheetBinding extends TimePickerOverlayBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to binding slots; the include table above sets the layout for slot 1.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots in all: the root at 0, the include at 1, and 2 through 18 from
        // sViewsWithIds.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Registers one include under view index 0: layout_picker_chips, held in slot 1, with its
        // layout resource id.
        includedLayouts.setIncludes(
            0, new String[] {"layout_picker_chips"},
            new int[] {1}, new int[] {2131624228});
        sViewsWithIds = new android.util.SparseIntArray();
        // Assigns raw view ids to slots 2 through 18 in order, after the include's slot 1.
        sViewsWithIds.put(2131428335, 2);
        sViewsWithIds.put(2131428590, 3);
        sViewsWithIds.put(2131427733, 4);
        sViewsWithIds.put(2131428578, 5);
        sViewsWithIds.put(2131429386, 6);
        sViewsWithIds.put(2131429423, 7);
        sViewsWithIds.put(2131427549, 8);
        sViewsWithIds.put(2131429117, 9);
        sViewsWithIds.put(2131428585, 10);
        sViewsWithIds.put(2131428044, 11);
        sViewsWithIds.put(2131429528, 12);
        sViewsWithIds.put(2131428615, 13);
        sViewsWithIds.put(2131428786, 14);
        sViewsWithIds.put(2131428647, 15);
        sViewsWithIds.put(2131428862, 16);
        sViewsWithIds.put(2131427534, 17);
        sViewsWithIds.put(2131428115, 18);
    }

    public TimePickerSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, com.google.android.material.textview.MaterialTextView addressShield
            , androidx.constraintlayout.widget.Barrier cugBadgeBarrier, android.widget.ImageButton end
            , androidx.constraintlayout.widget.ConstraintLayout footerFirstButton, android.widget.NumberPicker footerSecondButton
            , androidx.compose.ui.platform.ComposeView headerContent, android.widget.LinearLayout headerFirstButton
            , com.google.android.material.textview.MaterialTextView headerSecondButton, com.google.android.material.textview.MaterialTextView headerThirdButton
            , app.ui.binding.ChipFilterBinding layoutChipFilter, androidx.appcompat.widget.LinearLayoutCompat mainContent
            , androidx.compose.ui.platform.ComposeView pageFooter, android.widget.ScrollView pageHeader
            , com.google.android.material.button.MaterialButton pageTitle, View parent
            , com.google.android.material.textview.MaterialTextView parentListItem, com.google.android.material.textview.MaterialTextView productPrice
            , android.widget.TimePicker widgetSwitchRow) {
        super(bindingComponent, root, addressShield
            , cugBadgeBarrier, end
            , footerFirstButton, footerSecondButton
            , headerContent, headerFirstButton
            , headerSecondButton, headerThirdButton
            , layoutChipFilter, mainContent
            , pageFooter, pageHeader
            , pageTitle, parent
            , parentListItem, productPrice
            , widgetSwitchRow);
    }

    /**
     * This binding's flags are cleared before the included chip binding's executePendingBindings() runs.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // Flushing the child here means one rebind of the sheet also applies any pending chip
        // changes.
        chips.executePendingBindings();
    }

    /**
     * True if any bit of this binding is set or the chip binding's hasPendingBindings() is true. The child is
     * checked after this lock is released, so the two checks are not atomic.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked too, so pending chip changes count as pending work for the sheet
        // even when this binding's own flags are 0.
        if (chips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigning 0x2 drops a pending 0x1, which the 0x2 meaning already covers. The chip binding's
     * invalidateAll() runs before requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        chips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int m_id, Object  m_value, int  m_index) {
        // Local field 0 is the included chip binding; any other field id returns false.
        switch (m_id) {
            case 0 :
                return onChangeBLayout((app.ui.binding.ChipFilterBinding) m_value, m_index);
        }
        return false;
    }
    private boolean onChangeBLayout(app.ui.binding.ChipFilterBinding BLayout, int m_id) {
        // Only property id 0 marks the sheet dirty. Example: with flags at 0, onFieldChange(0,
        // chips, 0) sets them to 0x1 and returns true, so a rebind is requested; onFieldChange(0,
        // chips, 5) returns false and leaves them at 0.
        if (m_id == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner so its observers follow the sheet's lifecycle.
        chips.setLifecycleOwner(lifecycleOwner);
    }
    // 0x1L: included chip layout changed, 0x2L: everything invalidated
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id and value is accepted without being stored, and the result is always
        // true.
        boolean variableSet = true;
        return variableSet;
    }
}
