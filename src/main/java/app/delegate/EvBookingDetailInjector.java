/*
 * Injection entry point the component exposes for EvBookingDetailActivity members.
 */
package app.delegate;

import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity;

public interface EvBookingDetailInjector {
    void injectEvBookingDetailActivity(EvBookingDetailActivity activity);
}
