/*
 * Long-click handler that copies the formatted address of a booking's listing by passing it to the
 * details fragment's copyToClipboard.
 */
package app.navigation.handlers;

import android.view.View;

import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

/**
 * Same as BookingAddressLongClickListener. A null booking, listing or address copies nothing, and
 * returning true consumes the long click.
 */
public final class BookingAddressCopyListener implements View.OnLongClickListener {
    /**
     * Read only inside onLongClick, so the listing and its address are looked up at click time,
     * not at construction.
     */
    public final Booking booking;
    /**
     * Does the actual copy; the listener keeps a reference to it for as long as the listener
     * lives.
     */
    public final BookingDetailsFragment detailsFragment;

    public BookingAddressCopyListener(BookingDetailsFragment bookingDetailsFragment, Booking booking) {
        this.detailsFragment = bookingDetailsFragment;
        this.booking = booking;
    }

    @Override
    public final boolean onLongClick(View view) {
        Booking booking = this.booking;
        JpListing listing = booking != null ? booking.getListing() : null;
        String address = listing != null ? listing.getFormattedAddress() : null;
        if (address != null) {
            this.detailsFragment.copyToClipboard(address);
        }
        return true;
    }
}
