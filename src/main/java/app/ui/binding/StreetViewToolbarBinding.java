/*
 * Binds the street_view_toolbar layout, whose coordinator-layout root holds a Street View panorama
 * view and a toolbar. inflate creates the tree detached, optionally adds it to a parent, and
 * passes it to bind. bind finds each child by ID and throws an exception naming the first ID it
 * cannot find.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.maps.StreetViewPanoramaView;

public final class StreetViewToolbarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final StreetViewPanoramaView mapView;
    @NonNull
    public final Toolbar toolbar;

    public StreetViewToolbarBinding(@NonNull CoordinatorLayout root, @NonNull StreetViewPanoramaView mapView, @NonNull Toolbar toolbar) {
        this.root = root;
        this.mapView = mapView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

  // Static members in the form generated view binding classes have, keyed to layout street_view_toolbar.
  @androidx.annotation.NonNull
  public static StreetViewToolbarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static StreetViewToolbarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attaching happens by addView after inflation, so the returned root is the layout's own
    // coordinator layout, which bind needs for its cast; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(com.soldevex.jp.R.layout.street_view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static StreetViewToolbarBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so the failure path below reports the view that was
      // missing.
      id = com.soldevex.jp.R.id.street_view_panorama_view;
      StreetViewPanoramaView streetViewPanoramaView = ViewBindings.findChildViewById(rootView, id);
      if (streetViewPanoramaView == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }
      // The root must be a CoordinatorLayout, otherwise the cast throws ClassCastException.
      return new StreetViewToolbarBinding((CoordinatorLayout) rootView, streetViewPanoramaView, toolbar2);
    }
    // For example, if the panorama is found but toolbar2 is not, the break leaves id at toolbar2
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
