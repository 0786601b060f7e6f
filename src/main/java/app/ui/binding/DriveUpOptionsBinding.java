/*
 * Binds the drive-up options dialog by attaching three ClickHandler objects, with source ids 1, 2
 * and 3, to the primary, secondary and tertiary buttons. Each tap comes back to onClick, which
 * reads the selected result from the current ConfirmLocationViewModel. The primary button sends a
 * LocationSelected event built from the result's listing, the secondary sends a ConfirmLocationId
 * event, and the tertiary shows an info dialog. Setting the model registers it at slot 0 and marks
 * bit 1, invalidateAll marks bit 2, and executeBindings acts only on bit 2.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevex.domain.place.PlaceItem;
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing;

import app.dialog5.AlertDialogV2;
import app.viewstate.DialogHost;
import app.requests.RequestStateHolder;
import app.listing.data.DriveUpItemFactoryKt;
import app.places.search.ConfirmLocationViewModel;
import app.providers2.SearchResultItem;
import app.callback.ClickHandler;
import parking.search.model.ParkingSearchResult;
import parking.search.model.ParkingSearchResultType;

public final class DriveUpOptionsBinding extends DialogBeforeYouPayBinding implements ClickHandler.Listener {
    /**
     * Bit 1 means the view model was set or reported a change, and bit 2 means the button
     * listeners need attaching; it is read and written only under synchronized(this).
     */
    public long mDirtyFlags;
    public final ClickHandler mCallback1;
    public final ClickHandler mCallback2;
    public final ClickHandler mCallback3;
    /**
     * Maps layout view ids to slots 4 to 14 of the array filled by mapBindings. Slots 0 to 3 hold
     * the root and the three buttons, which the constructor reads by index.
     */
    public static final SparseIntArray sViewsWithIds;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving during the view
        // updates sets its bit again and is handled on the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 alone does no view work, because the listeners read parkingViewModel at click time
        // and a new model needs no re-attachment.
        if ((dirtyFlags & 2) != 0) {
            this.primaryButton.setOnClickListener(this.mCallback1);
            this.secondaryButton.setOnClickListener(this.mCallback2);
            this.tertiaryButton.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so bit 1 is dropped; nothing is lost because bit 1
            // triggers no work in executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 is the view model registered in setViewModel. With fieldId 0 it sets bit 1 and
        // returns true, which makes the library schedule a rebind; any other slot or id returns
        // false.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override // app.ui.binding.DialogBeforeYouPayBinding
    public void setViewModel(ConfirmLocationViewModel confirmLocationViewModel) {
        // Field id 0 matches the check in onFieldChange().
        updateRegistration(0, confirmLocationViewModel);
        this.parkingViewModel = confirmLocationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Id 34 is the same variable id setVariable dispatches on, so property listeners on this
        // binding hear of the new model.
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public void onClick(int sourceId) {
        ParkingSearchResult parkingSearchResult;
        // The ids come from the ClickHandler objects: 1 is the primary button, 2 the secondary and
        // 3 the tertiary. Any other id, or a null view model, does nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    ConfirmLocationViewModel confirmLocationViewModel = this.parkingViewModel;
                    if (confirmLocationViewModel != null) {
                        SearchResultItem searchResultItem = confirmLocationViewModel.getSelectedResult();
                        // type stays null when there is no selected result or the result has no
                        // ParkingSearchResult, and a null type then falls to the public-parking
                        // text.
                        ParkingSearchResultType type = (searchResultItem == null || (parkingSearchResult = searchResultItem.getParkingSearchResult()) == null) ? null : parkingSearchResult.getType();
                        // For example, a selected result of type DRIVEUP_OFFSTREET gets the
                        // private-parking footnote, while every other type, null included, gets
                        // the public one.
                        int footnoteRes = type == ParkingSearchResultType.DRIVEUP_OFFSTREET ? R.string.driveup_private_parking_descriotion : R.string.driveup_public_parking_descriotion;
                        AlertDialogV2.Builder newBuilder = new AlertDialogV2.Builder();
                        newBuilder.setMessageRes(R.string.driveup_selection_info);
                        newBuilder.setFootnoteRes(footnoteRes);
                        newBuilder.setNegativeButtonRes(R.string.close);
                        newBuilder.setNegativeHandler(null);
                        DialogHost.DefaultImpls.showDialog(confirmLocationViewModel, newBuilder);
                        return;
                    }
                    return;
                }
                return;
            }
            ConfirmLocationViewModel confirmLocationViewModel2 = this.parkingViewModel;
            if (confirmLocationViewModel2 != null) {
                SearchResultItem searchResultItem2 = confirmLocationViewModel2.getSelectedResult();
                if (searchResultItem2 != null) {
                    RequestStateHolder.DefaultImpls.send(confirmLocationViewModel2, new ConfirmLocationViewModel.ConfirmLocationEvent.ConfirmLocationId(searchResultItem2));
                    return;
                }
                return;
            }
            return;
        }
        // The primary button needs a selected result that carries a JpListing; without one the tap
        // is dropped with no feedback.
        ConfirmLocationViewModel confirmLocationViewModel3 = this.parkingViewModel;
        if (confirmLocationViewModel3 != null) {
            SearchResultItem searchResultItem3 = confirmLocationViewModel3.getSelectedResult();
            if (searchResultItem3 != null) {
                JpListing listing = searchResultItem3.getListing();
                if (listing != null) {
                    RequestStateHolder.DefaultImpls.send(confirmLocationViewModel3, new ConfirmLocationViewModel.ConfirmLocationEvent.LocationSelected(DriveUpItemFactoryKt.createDriveUpItem(PlaceItem.Companion, listing)));
                }
            }
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.drive_up_options_view_4, 4);
        sViewsWithIds.put(R.id.drive_up_options_view_5, 5);
        sViewsWithIds.put(R.id.drive_up_options_view_6, 6);
        sViewsWithIds.put(R.id.drive_up_options_view_7, 7);
        sViewsWithIds.put(R.id.constraint_layout_view_2, 8);
        sViewsWithIds.put(R.id.label_view, 9);
        sViewsWithIds.put(R.id.drive_up_options_view_10, 10);
        sViewsWithIds.put(R.id.drive_up_options_view_11, 11);
        sViewsWithIds.put(R.id.drive_up_options_view_12, 12);
        sViewsWithIds.put(R.id.booking_view_7, 13);
        sViewsWithIds.put(R.id.drive_up_options_view_14, 14);
    }

    public DriveUpOptionsBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, sViewsWithIds));
    }

    private DriveUpOptionsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Title, detail and footer come from slots 14, 9 and 11, which are the views mapped from
        // drive_up_options_view_14, label_view and drive_up_options_view_11.
        super(dataBindingComponent, view, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (AppCompatButton) bindings[3], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[11]);
        this.mDirtyFlags = -1L;
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        // Replaces the all-bits initial value with bit 2, so the first executeBindings() attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 34 is accepted, and the cast throws ClassCastException for a value of another
        // type. Any other id returns false.
        if (34 == variableId) {
            setViewModel((ConfirmLocationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
