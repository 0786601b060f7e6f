/*
 * Drag listener that, on any drag event, calls b(3) on the given snackbar and returns true.
 */
package app.navigation.handlers;

import android.view.DragEvent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.soldevex.feature.bookings.ui.fragment.details.EvDriverBookingDetailsFragment;

import kotlin.reflect.KProperty;

public final class SnackbarDragListener implements View.OnDragListener {
    public final Snackbar snackbar;

    public SnackbarDragListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        KProperty<Object>[] delegatedProperties = EvDriverBookingDetailsFragment.$$delegatedProperties;
        this.snackbar.b(3);
        // Returning true on the drag-start event is what keeps the view receiving the rest of that
        // drag.
        return true;
    }
}
