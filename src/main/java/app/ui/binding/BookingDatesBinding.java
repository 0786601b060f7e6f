/*
 * Wraps a booking-dates row whose only data-bound part is an included IconTextsBinding, and keeps
 * that include in step with this binding. Invalidation, pending checks, execution and the
 * lifecycle owner are all forwarded to datesInclude. Changes reported by the include arrive
 * through onFieldChange as local field 0 and set bit 0x1. The views come in through the
 * constructor and are stored by DatesBaseBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.R;

public final class BookingDatesBinding extends DatesBaseBinding {

    /**
     * Declares that binding slot 0 holds an include tagged layout_booking_dates, placed in slot 1
     * and inflated from R.layout.layout_booking_dates. The 15 slots are slot 0, the include at
     * slot 1, and the 13 id-mapped views at slots 2 to 14.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(0, new String[] { "layout_booking_dates" }, new int[] { 1 },
                new int[] { R.layout.layout_booking_dates });
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adapter_booking_dates_root, 2);
        sViewsWithIds.put(R.id.booking_info_dates_row, 3);
        sViewsWithIds.put(R.id.label_timezone, 4);
        sViewsWithIds.put(R.id.icon_checkin, 5);
        sViewsWithIds.put(R.id.label_checkin_date, 6);
        sViewsWithIds.put(R.id.label_checkin_time, 7);
        sViewsWithIds.put(R.id.icon_checkout, 8);
        sViewsWithIds.put(R.id.label_checkout_date, 9);
        sViewsWithIds.put(R.id.label_checkout_time, 10);
        sViewsWithIds.put(R.id.icon_duration, 11);
        sViewsWithIds.put(R.id.label_duration, 12);
        sViewsWithIds.put(R.id.booking_infos, 13);
        sViewsWithIds.put(R.id.cta_edit_calendar, 14);
    }

    // bit 0x1: included dates binding changed, bit 0x2: full rebind
    public long mDirtyFlags;

    /**
     * Every view is supplied by the caller. This constructor only passes them on.
     */
    public BookingDatesBinding(final DataBindingComponent bindingComponent, final View root, final IconTextsBinding datesInclude,
            final AppCompatButton actionButton, final AppCompatImageView iconOne,
            final AppCompatImageView iconTwo, final AppCompatImageView iconThree,
            final AppCompatImageView iconFour, final AppCompatTextView labelOne, final AppCompatTextView labelTwo,
            final AppCompatTextView labelThree, final AppCompatTextView labelFour,
            final AppCompatTextView labelFive) {
        super(bindingComponent, root, datesInclude, actionButton, iconOne, iconTwo, iconThree, iconFour, labelOne,
                labelTwo, labelThree, labelFour, labelFive);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller that checks this binding
        // also sees changes that only touched the include.
        if (datesInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidates the include as well, so a full rebind of this row also redraws the included
        // dates views.
        datesInclude.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the include's slot, and the cast assumes that only datesInclude
                // is reported there.
                return onChangeDatesInclude((IconTextsBinding) object, fieldId);
            default:
        }
        return false;
    }

    private boolean onChangeDatesInclude(final IconTextsBinding DatesInclude, final int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks this binding dirty. Other ids from the include return false
            // and leave the flags unchanged.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding sets no view itself. Clearing its flag and calling datesInclude.executePendingBindings() is all
        // i() does.
        datesInclude.executePendingBindings();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner owner) {
        // Hands the same owner to the include, so both bindings observe under one lifecycle.
        super.setLifecycleOwner(owner);
        datesInclude.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it, since this binding declares no variables.
        boolean variableSet = true;
        return variableSet;
    }
}
