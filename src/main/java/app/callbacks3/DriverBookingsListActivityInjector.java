package app.callbacks3;

import com.soldevex.feature.bookings.ui.activity.DriverBookingsListActivity;

/**
 * ComponentInjectionListener casts the activity component to this type to inject the bookings list.
 */
public interface DriverBookingsListActivityInjector {
    void injectDriverBookingsListActivity(DriverBookingsListActivity activity);
}
