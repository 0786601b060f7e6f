/*
 * Adds dirty-flag bookkeeping to BookingDetailsBinding3 for the booking-details fragment layout.
 * pendingFlags records which of the five observable local fields changed, or that a full
 * invalidation was asked for. executeBindings clears it and then runs the pending bindings of the
 * five included layouts, updating none of this binding's own views. Lifecycle owners, invalidation
 * and pending-work checks fan out to the same includes. The static tables say which layouts are
 * included at which binding slots and which view ids map to the other slots.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.soldevex.jp.R;

/**
 * The includes bookingStatus, dates, directions, driverRating and contactCs are visited in the
 * same order in i(), hasPendingBindings(), invalidateAll() and v(). A new include must go into all four.
 */
public final class BookingDetailsFragmentBinding extends BookingDetailsBinding3 {
	@Override
	public final void setEnabled(Boolean data) {
		// Only stores the value; no dirty bit is set and no rebind is requested.
		this.enabled = data;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// Cleared under the lock before the includes run, so a field change arriving mid-pass
			// sets a fresh bit for the next pass.
			this.pendingFlags = 0L;
		}
		this.bookingStatus.executePendingBindings();
		this.dates.executePendingBindings();
		this.directions.executePendingBindings();
		this.driverRating.executePendingBindings();
		this.contactCs.executePendingBindings();
	}

	@Override
	public final boolean hasPendingBindings() {
		// Checked under the same lock the writers take; then each include is asked in turn, and
		// the first one with work ends the search.
		synchronized (this) {
			if (pendingFlags != 0) {
				return true;
			}
		}
		if (this.bookingStatus.hasPendingBindings()) {
			return true;
		}
		if (this.dates.hasPendingBindings()) {
			return true;
		}
		if (this.directions.hasPendingBindings()) {
			return true;
		}
		if (this.driverRating.hasPendingBindings()) {
			return true;
		}
		if (this.contactCs.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so any field-change bits are replaced by 128;
			// executeBindings does not look at which bits are set, so the pass it runs is the same
			// either way.
			this.pendingFlags = 128L;
		}
		this.bookingStatus.invalidateAll();
		this.dates.invalidateAll();
		this.directions.invalidateAll();
		this.driverRating.invalidateAll();
		this.contactCs.invalidateAll();
		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int param1, Object param3, int param2) {
		// param1 is the local field index, 0 to 4, and param2 the changed field id; only id 0, a
		// whole-object change, marks the field dirty by setting bit 1 << index, so index 3 sets 8
		// and index 4 sets 0x10. Any other pair returns false.
		switch (param1) {
			case 4: {
				if (param2 == 0) {
					synchronized (this) {
						this.pendingFlags |= 0x10L;
						return true;
					}
				}
				break;
			}
			case 3: {
				if (param2 == 0) {
					synchronized (this) {
						this.pendingFlags |= 8L;
						return true;
					}
				}
				break;
			}
			case 2: {
				if (param2 == 0) {
					synchronized (this) {
						this.pendingFlags |= 4L;
						return true;
					}
				}
				break;
			}
			case 1: {
				if (param2 == 0) {
					synchronized (this) {
						this.pendingFlags |= 2L;
						return true;
					}
				}
				break;
			}
			case 0: {
				if (param2 == 0) {
					synchronized (this) {
						this.pendingFlags |= 1L;
						return true;
					}
				}
				break;
			}
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner owner) {
		// Passed on so each include observes under the same owner as this binding.
		super.setLifecycleOwner(owner);
		this.bookingStatus.setLifecycleOwner(owner);
		this.dates.setLifecycleOwner(owner);
		this.directions.setLifecycleOwner(owner);
		this.driverRating.setLifecycleOwner(owner);
		this.contactCs.setLifecycleOwner(owner);
	}

	public BookingDetailsFragmentBinding(DataBindingComponent component, View root, IconTextsBinding contactCs, AppCompatButton callButton, AppCompatButton messageButton, AppCompatButton cancelButton, AppCompatButton modifyButton, MaterialButton extendButton, ImageBaseBinding dates, ConstraintLayout container, BaseCardBinding directions, View divider, AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatImageView statusIcon, AppCompatImageView driverPhoto, SingleTextBinding4 driverRating, ContentLayoutBinding tripInfo, IconLabelBindingBase bookingStatus, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView dateText, AppCompatTextView priceText, AppCompatTextView timeText, AppCompatTextView addressText, AppCompatTextView noteText) {
		// Only forwards; pendingFlags keeps Java's default of 0 until invalidateAll or a field
		// change sets a bit.
		super(component, root, contactCs, callButton, messageButton, cancelButton, modifyButton, extendButton, dates, container, directions, divider, leftIcon, rightIcon, statusIcon, driverPhoto, driverRating, tripInfo, bookingStatus, titleText, subtitleText, dateText, priceText, timeText, addressText, noteText);
	}

	public static final SparseIntArray viewIdMap;

	public static final androidx.databinding.ViewDataBinding.IncludedLayouts BINDING_INCLUDES;

	static {
		BINDING_INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
		// The view in slot 0 hosts the contact, directions, driver-rating and dates includes at
		// slots 4 to 7, and the view in slot 1 hosts the status include at slot 3.
		BINDING_INCLUDES.setIncludes(0, new String[] {"layout_contact_cs", "layout_booking_directions", "layout_booking_driver_rating", "layout_booking_dates"}, new int[] {4, 5, 6, 7}, new int[] {R.layout.layout_contact_cs, R.layout.layout_booking_directions, R.layout.layout_booking_driver_rating, R.layout.layout_booking_dates});
		BINDING_INCLUDES.setIncludes(1, new String[] {"layout_booking_status"}, new int[] {3}, new int[] {R.layout.layout_booking_status});
		// Slots for views found by id rather than by tag: slot 2 and slots 8 to 27, with 27 the
		// highest of the 28 slots.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.booking_details_fragment_view_2, 2);
		viewIdMap.put(R.id.booking_details_fragment_view_8, 8);
		viewIdMap.put(R.id.booking_details_fragment_view_9, 9);
		viewIdMap.put(R.id.booking_details_fragment_view_10, 10);
		viewIdMap.put(R.id.booking_details_fragment_view_11, 11);
		viewIdMap.put(R.id.booking_details_fragment_view_12, 12);
		viewIdMap.put(R.id.booking_details_fragment_view_13, 13);
		viewIdMap.put(R.id.booking_details_fragment_view_14, 14);
		viewIdMap.put(R.id.booking_details_fragment_view_15, 15);
		viewIdMap.put(R.id.booking_details_fragment_view_16, 16);
		viewIdMap.put(R.id.booking_details_fragment_view_17, 17);
		viewIdMap.put(R.id.booking_details_fragment_view_18, 18);
		viewIdMap.put(R.id.booking_details_fragment_view_19, 19);
		viewIdMap.put(R.id.booking_details_fragment_view_20, 20);
		viewIdMap.put(R.id.separator_2, 21);
		viewIdMap.put(R.id.bottom_divider, 22);
		viewIdMap.put(R.id.booking_details_fragment_view_23, 23);
		viewIdMap.put(R.id.booking_details_fragment_view_24, 24);
		viewIdMap.put(R.id.booking_details_fragment_view_25, 25);
		viewIdMap.put(R.id.booking_details_fragment_view_26, 26);
		viewIdMap.put(R.id.booking_details_fragment_view_27, 27);
	}

	/**
	 * Bit 1 << n marks local field n as changed and 128 marks a full invalidation; 0 means no work
	 * is pending.
	 */
	public long pendingFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
