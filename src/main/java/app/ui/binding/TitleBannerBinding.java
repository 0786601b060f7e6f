/*
 * Shows the title of the booking selected in a BookingOverviewViewModel in the title view.
 * setViewModel stores the view model, registers it as observable slot 1 and requests a rebind.
 * executeBindings then looks up the selected-booking LiveData, registers it as slot 0 and writes
 * its title. A later change to either source comes back through onFieldChange, sets a flag and
 * leads to another pass that repeats the lookup.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.soldevex.common.ui.widget.CompatRatingBar;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.places.search.BookingOverviewViewModel;
import bookings.model.LightBooking;
import com.soldevex.jp.R;

/**
 * Binds the selected booking's title into the title view. Flag bits: 0x1 comes from field 0, 0x2
 * from setViewModel or field 1, and 0x4 from invalidateAll().
 */
public final class TitleBannerBinding extends RatingBinding {
    /**
     * Pairs three view resource ids with slots 2, 3 and 4; this binding has no included layouts.
     */
    public static final SparseIntArray viewIdsByIndex;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsByIndex = sparseIntArray;
        sparseIntArray.put(R.id.title_banner_view_2, 2);
        sparseIntArray.put(R.id.title_banner_view_3, 3);
        sparseIntArray.put(R.id.title_banner_view_4, 4);
    }

    public TitleBannerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, AppCompatImageView icon, MaterialTextView title, CompatRatingBar ratingBar) {
        super(dataBindingComponent, root, icon, title, ratingBar);
    }

    @Override
    public final void setViewModel(BookingOverviewViewModel viewModel) {
        // Registering slot 1 means a property change on the new view model reaches
        // onFieldChange(1, ...), and a previous view model on that slot stops being observed.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 34 is the same variable id that setVariable routes here.
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String title;
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BookingOverviewViewModel vm = this.viewModel;
        // Mask 7 covers all three bits, so any pending change refreshes the title. For example,
        // after invalidateAll() the flags are 4, and 4 & 7 = 4.
        long dirtyFlags = flags & 7;
        if (dirtyFlags != 0) {
            // A null view model yields a null LiveData, and passing null to
            // updateLiveDataRegistration drops any earlier registration on slot 0.
            androidx.lifecycle.LiveData booking = vm != null ? vm.getSelectedBooking() : null;
            updateLiveDataRegistration(0, booking);
            // An empty LiveData or a missing view model both end in a null title, which is still
            // written to the view.
            LightBooking lightBooking = booking != null ? (LightBooking) booking.getValue() : null;
            title = lightBooking != null ? lightBooking.getTitle() : null;
        } else {
            title = null;
        }
        // This skips only when the flags were 0; for example, an executePendingBindings call with
        // nothing pending leaves the text as it was.
        if (dirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only fieldId == 0 marks the binding dirty and returns true. Any other fieldId, or a localFieldId other
        // than 0 or 1, returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            } else {
                BookingOverviewViewModel data = (BookingOverviewViewModel) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
        }
        androidx.lifecycle.MutableLiveData data2 = (androidx.lifecycle.MutableLiveData) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setViewModel((BookingOverviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
