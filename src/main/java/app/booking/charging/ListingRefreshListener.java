/*
 * Swipe-to-refresh handler that reloads one booking by id through the view model's repository,
 * skipping ids below zero.
 */
package app.booking.charging;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.booking.flow.BookingRepository;
import app.ui.dispatch.DriverBookingDetailsViewModel;

import com.stripe.android.link.ui.c0_2;

public final class ListingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int listingId;
    public final DriverBookingDetailsViewModel presenter;

    public ListingRefreshListener(int i, DriverBookingDetailsViewModel driverBookingDetailsPresenter) {
        this.listingId = i;
        this.presenter = driverBookingDetailsPresenter;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        int listingId = this.listingId;
        // With -1 the branch is skipped and no fetch starts; 0 and above refresh.
        if (listingId > -1) {
            DriverBookingDetailsViewModel presenter = this.presenter;
            // Throws NullPointerException if presenter is null, before any request is built.
            presenter.getClass();
            c0_2 onLoaded = new c0_2(listingId, 4, presenter);
            // The repository is passed in explicitly because refreshBooking is static.
            BookingRepository.refreshBooking(presenter.bookingRepository3, listingId, true, onLoaded, 4);
        }
    }
}
