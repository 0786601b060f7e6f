package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.maps.StreetViewPanoramaView;

/**
 * Holds the panorama and toolbar views. Each field is assigned once, and getRoot() returns the
 * CoordinatorLayout.
 */
public final class StreetViewToolbarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final StreetViewPanoramaView mapView;
    @NonNull
    public final Toolbar toolbar;

    public StreetViewToolbarBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull StreetViewPanoramaView streetViewPanoramaView, @NonNull Toolbar toolbar2) {
        this.root = coordinatorLayout;
        this.mapView = streetViewPanoramaView;
        this.toolbar = toolbar2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
