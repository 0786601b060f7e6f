/*
 * Binds a booking details card: it shows the booking's listing title, puts fixed icons on three
 * included action rows and routes two button clicks to a DriverBookingDetailsViewModel. Setters
 * and change callbacks only set bits in dirtyFlags under a lock and then request a rebind.
 * executeBindings later takes and clears those bits in one step, updates only the views whose bits
 * are set, and then flushes the included bindings. Variable ids 2 and 34 link setVariable to the
 * setters and their notifyPropertyChanged calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing;
import com.soldevex.feature.listing.ui.widget.ListingMediaGridView;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.dispatch.DriverBookingDetailsViewModel;
import callback.OnClickListener;

/**
 * Bits 0x1 to 0x10 are set by r() for localFieldIds 0 to 4. 0x20 marks booking and 0x40 is set
 * only by invalidateAll(). setViewModel and onChangeViewModel set 0x8, which no block in i() tests, because
 * the view model is read only at click time in onClick.
 */
public final class BookingDetailBinding extends BookingBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @NonNull
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public final OnClickListener firstClickListener;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then narrows it to 0x40.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final OnClickListener secondClickListener;

    static {
        // 19 binding slots. setIncludes on slot 1 says the view at index 1 holds four included
        // layouts whose bindings go to indices 5 to 8. The constructor casts those to
        // warningSection, secondAction, thirdAction and firstAction.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(1, new String[] {"layout_entry_pin", "layout_required_booking_access_warning", "layout_required_booking_access_warning", "layout_required_booking_access_warning"}, new int[] {5, 6, 7, 8}, new int[] {2131624189, 2131624230, 2131624230, 2131624230});
        // mapBindings looks up these keys and places the matching views at indices 9 to 18 of the
        // bindings array, which the constructor then hands to the base class fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427591, 9);
        sViewsWithIds.put(2131428648, 10);
        sViewsWithIds.put(2131428654, 11);
        sViewsWithIds.put(2131428655, 12);
        sViewsWithIds.put(2131427712, 13);
        sViewsWithIds.put(2131429116, 14);
        sViewsWithIds.put(2131427990, 15);
        sViewsWithIds.put(2131429473, 16);
        sViewsWithIds.put(2131427354, 17);
        sViewsWithIds.put(2131429138, 18);
    }

    @NonNull
    public final MaterialTextView listingTitle;

    public BookingDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, sViewsWithIds));
    }

    private BookingDetailBinding(DataBindingComponent bindingComponent, View root, @NonNull final Object[] bindings) {
        // The cast order must follow BookingBinding's constructor parameters. For example, index
        // 17 becomes statusText and index 9 becomes priceText, so a changed index moves a view
        // into the wrong field or fails its cast.
        super(bindingComponent, root, (MaterialTextView) bindings[17], (IconTextBinding) bindings[8], (IconTextBinding) bindings[6], (IconTextBinding) bindings[7], (MaterialTextView) bindings[9], (MaterialButton) bindings[4], (AppCompatButton) bindings[3], (MaterialButton) bindings[13], (LinearLayoutCompat) bindings[15], (LabelBinding) bindings[5], (MaterialTextView) bindings[10], (MaterialTextView) bindings[11], (ListingMediaGridView) bindings[12], (AppCompatImageView) bindings[14], (MaterialTextView) bindings[18]);
        if (this.firstAction != null) {
            setContainedBinding(this.firstAction);
        }
        if (this.secondAction != null) {
            setContainedBinding(this.secondAction);
        }
        if (this.thirdAction != null) {
            setContainedBinding(this.thirdAction);
        }
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        if (this.warningSection != null) {
            setContainedBinding(this.warningSection);
        }
        ((MaterialCardView) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        this.listingTitle = (MaterialTextView) bindings[2];
        this.listingTitle.setTag(null);
        setRootTag(root);
        // The source ids 1 and 2 come back to onClick, which chooses the action by them.
        this.firstClickListener = new OnClickListener(this, 1);
        this.secondClickListener = new OnClickListener(this, 2);
        // Without this call no pass would see 0x40, so the icons and click listeners would never
        // be applied.
        invalidateAll();
    }

    @Override
    public void setBooking(@Nullable Booking booking) {
        // The field is written before the flag is set, so the pass that clears 0x20 reads the new
        // booking.
        this.booking = booking;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DriverBookingDetailsViewModel viewModel) {
        // Registers the view model under local field 3, so its change notifications reach
        // onFieldChange.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Each case reads this.viewModel once into a local and does nothing when it is null, so a
        // click before setViewModel has no effect.
        switch (sourceId) {
            case 1: {
                DriverBookingDetailsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Passes the view model's own booking value, not the booking set on this
                    // binding; the two are separate fields.
                    viewModel.openBooking(viewModel.booking.getValue());
                }
                break;
            }
            case 2: {
                DriverBookingDetailsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onReviewClicked(true);
                }
                break;
            }
            default: break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock means a setter running during this
        // pass sets fresh bits that get another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Booking booking = this.booking;
        int firstActionIcon = 0;
        int thirdActionIcon = 0;
        int secondActionIcon = 0;
        java.lang.String bookingGetListingTitle = null;
        JpListing bookingGetListing = null;

        // 0x60 covers 0x20 from setBooking and 0x40 from invalidateAll. A null booking or a null
        // listing leaves the title null, and the title view is set to null below.
        if ((dirtyFlags & 0x60L) != 0) {

                // read booking.getListing()
                bookingGetListing = (booking != null) ? booking.getListing() : null;

                // read booking.getListing().getTitle()
                bookingGetListingTitle = ((bookingGetListing) != null) ? bookingGetListing.getTitle() : null;
        }
        // Icons and click listeners depend on no variable, so they are applied only when invalidateAll() sets
        // 0x40.
        if ((dirtyFlags & 0x40L) != 0) {
                firstActionIcon = 2131231135;
                thirdActionIcon = 2131231370;
                secondActionIcon = 2131231293;
        }
        // For example, setBooking alone leaves dirtyFlags at 0x20. Then 0x20 & 0x60 is nonzero, so
        // the title updates, while 0x20 & 0x40 is zero, so icons and listeners stay as they are.
        if ((dirtyFlags & 0x40L) != 0) {

            this.firstAction.setIcon(firstActionIcon);
            this.secondAction.setIcon(secondActionIcon);
            this.thirdAction.setIcon(thirdActionIcon);
            // primaryButton carries source id 2, which onClick sends to onReviewClicked.
            // secondaryButton carries id 1, which opens the booking.
            this.primaryButton.setOnClickListener(this.secondClickListener);
            this.secondaryButton.setOnClickListener(this.firstClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.listingTitle, bookingGetListingTitle);
        }
        // Included bindings are flushed on every pass whatever bits were set, so their own pending
        // changes are applied along with this binding's.
        this.warningSection.executePendingBindings();
        this.secondAction.executePendingBindings();
        this.thirdAction.executePendingBindings();
        this.firstAction.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, under the lock. Otherwise, any included
            // binding with pending work makes this one report pending too.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.warningSection.hasPendingBindings())
            return true;
        if (this.secondAction.hasPendingBindings())
            return true;
        if (this.thirdAction.hasPendingBindings())
            return true;
        if (this.firstAction.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so other pending bits are dropped. 0x40 alone
            // already makes executeBindings refresh the title, icons and listeners.
            this.dirtyFlags = 0x40L;
        }
        this.warningSection.invalidateAll();
        this.secondAction.invalidateAll();
        this.thirdAction.invalidateAll();
        this.firstAction.invalidateAll();
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId selects the changed object: 0 warningSection, 1 secondAction, 2
        // thirdAction, 3 viewModel, 4 firstAction. A true result tells the caller that a bit was
        // set.
        switch (localFieldId) {
            case 0 :
                return onChangeWarningSection((LabelBinding) variable, fieldId);
            case 1 :
                return onChangeSecondAction((IconTextBinding) variable, fieldId);
            case 2 :
                return onChangeThirdAction((IconTextBinding) variable, fieldId);
            case 3 :
                return onChangeViewModel((DriverBookingDetailsViewModel) variable, fieldId);
            case 4 :
                return onChangeFirstAction((IconTextBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeWarningSection(LabelBinding warningSection, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks a change; any other field id returns false and leaves the flags
            // unchanged. The other onChange methods follow the same rule.
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            default: return false;
        }
    }
    private boolean onChangeSecondAction(IconTextBinding secondAction, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            default: return false;
        }
    }
    private boolean onChangeThirdAction(IconTextBinding thirdAction, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            default: return false;
        }
    }
    private boolean onChangeViewModel(DriverBookingDetailsViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x8L;
                }
                return true;
            }
            default: return false;
        }
    }
    private boolean onChangeFirstAction(IconTextBinding firstAction, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x10L;
                }
                return true;
            }
            default: return false;
        }
    }
    /**
     * Every included binding must be listed here as well as in invalidateAll(), hasPendingBindings() and the calls at the end
     * of i(). If one is left out, it misses the owner, refreshes or passes.
     */
    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.warningSection.setLifecycleOwner(lifecycleOwner);
        this.secondAction.setLifecycleOwner(lifecycleOwner);
        this.thirdAction.setLifecycleOwner(lifecycleOwner);
        this.firstAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the value was not taken. A value of the
        // wrong type for id 2 or 34 fails its cast.
        if (2 == variableId) {
            setBooking((Booking) variable);
        } else if (34 == variableId) {
            setViewModel((DriverBookingDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
