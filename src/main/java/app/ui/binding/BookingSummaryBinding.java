/*
 * Binds a screen built from four included layouts under one root: two copies of the same card
 * layout, a divider layout and a booking-details summary. A full invalidation fills both card rows
 * with fixed strings, icons and an unselected state taken from resources. Every rebind then runs
 * each child binding's own pending work. Changes reported by the children or by a search-parking
 * view model set bits in a shared dirty mask, which hasPendingBindings reads and executeBindings
 * clears under the object's lock.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.places.search.SearchParkingViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import com.soldevex.jp.R;

public final class BookingSummaryBinding extends FourSectionBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Bit mask of pending work. onFieldChange sets bits 1, 2, 4, 8 and 16 for the footer, side
     * navigation, top row, bottom row and view model. invalidateAll sets 128 (0x80) to request the
     * full static setup.
     */
    public long mDirtyFlags;

    static {
        // The table holds five binding slots. Slot 0, the root, includes the four layouts named
        // here into slots 1 to 4, with the card layout used for both slot 1 and slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"layout_card_search_action", "layout_or_divider", "layout_card_search_action", "layout_booking_details_summary"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.layout_card_search_action, R.layout.layout_or_divider, R.layout.layout_card_search_action, R.layout.layout_booking_details_summary});
    }

    public BookingSummaryBinding(DataBindingComponent bindingComponent, View root, IconLabelBinding bottomRow, ContentBinding sideNav, IconLabelBinding topRow, BookingDetailsBinding3 footer) {
        super(bindingComponent, root, bottomRow, sideNav, topRow, footer);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the mask in one locked step means any flag set while bindings run
        // lands in the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x80, so these resource lookups run once per full invalidation.
        // A child change alone, say mask 4, skips them and goes straight to the child rebinds.
        if ((dirtyFlags & 0x80L) != 0) {
            this.bottomRow.setSubtitle(String.format(this.getRoot().getResources().getString(R.string.session_action_primary_title)));
            this.bottomRow.setTitle(String.format(this.getRoot().getResources().getString(R.string.session_action_primary_subtitle)));
            this.bottomRow.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_park_now));
            this.bottomRow.setSelected(Boolean.FALSE);
            this.topRow.setSubtitle(String.format(this.getRoot().getResources().getString(R.string.session_action_secondary_title)));
            this.topRow.setTitle(String.format(this.getRoot().getResources().getString(R.string.session_action_secondary_subtitle)));
            this.topRow.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_calendar_prebook));
            this.topRow.setSelected(Boolean.FALSE);
        }
        // Children are flushed on every pass, whatever the mask held, so their own pending values
        // are applied even when this binding had nothing to do.
        this.topRow.executePendingBindings();
        this.sideNav.executePendingBindings();
        this.bottomRow.executePendingBindings();
        this.footer.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true when this binding or any one child has unapplied work; the checks stop at
        // the first that does.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topRow.hasPendingBindings()) {
            return true;
        }
        if (this.sideNav.hasPendingBindings()) {
            return true;
        }
        if (this.bottomRow.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: earlier field-change bits are dropped because 128 already
            // causes the complete static setup and the child rebinds.
            this.mDirtyFlags = 128L;
        }
        this.topRow.invalidateAll();
        this.sideNav.invalidateAll();
        this.bottomRow.invalidateAll();
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given when each object was registered for observation: 0 to 3
        // are the included bindings and 4 is the view model. fieldId 0 means the whole object
        // changed, and only that case marks a bit and returns true.
        switch (localFieldId) {
            case 0:
                return onChangeFooter((BookingDetailsBinding3) object, fieldId);
            case 1:
                return onChangeSideNav((ContentBinding) object, fieldId);
            case 2:
                return onChangeTopRow((IconLabelBinding) object, fieldId);
            case 3:
                return onChangeBottomRow((IconLabelBinding) object, fieldId);
            case 4:
                return onChangeViewModel((SearchParkingViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down keeps each included binding able to observe lifecycle-aware
        // sources of its own.
        super.setLifecycleOwner(lifecycleOwner);
        this.topRow.setLifecycleOwner(lifecycleOwner);
        this.sideNav.setLifecycleOwner(lifecycleOwner);
        this.bottomRow.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeFooter(BookingDetailsBinding3 binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSideNav(ContentBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeTopRow(IconLabelBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeBottomRow(IconLabelBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModel(SearchParkingViewModel searchParkingViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
