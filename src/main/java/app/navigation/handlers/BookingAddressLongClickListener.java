/*
 * Copies the address of the booking's listing, as the listing formats it, to the clipboard when
 * the bound view is long-pressed.
 */
package app.navigation.handlers;

import android.view.View;

import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

public final class BookingAddressLongClickListener implements View.OnLongClickListener {
    /**
     * May be null; onLongClick checks it before asking for the listing.
     */
    public final Booking booking;
    /**
     * Receives the address through copyToClipboard and does the clipboard work itself.
     */
    public final BookingDetailsFragment detailsFragment;

    public BookingAddressLongClickListener(BookingDetailsFragment bookingDetailsFragment, Booking booking) {
        this.detailsFragment = bookingDetailsFragment;
        this.booking = booking;
    }

    @Override
    public final boolean onLongClick(View view) {
        // A null booking, listing or address copies nothing. Returning true consumes the
        // long click.
        Booking booking = this.booking;
        JpListing listing = booking != null ? booking.getListing() : null;
        String address = listing != null ? listing.getFormattedAddress() : null;
        if (address != null) {
            this.detailsFragment.copyToClipboard(address);
        }
        return true;
    }
}
