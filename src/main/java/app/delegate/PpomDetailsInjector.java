/*
 * Injection entry point the component exposes for PpomDetailsFormActivity members.
 */
package app.delegate;

import com.soldevex.feature.bookings.ui.activity.PpomDetailsFormActivity;

public interface PpomDetailsInjector {
    void injectPpomDetailsFormActivity(PpomDetailsFormActivity activity);
}
