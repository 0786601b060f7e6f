/*
 * View binding of the nearby drive-up row: a ConstraintLayout root, an included layout wrapped in
 * its own StringValueBinding, and a subtitle text view. The inflate overloads inflate the layout
 * and hand the root to bind. bind looks up each child by id and throws a NullPointerException
 * naming the first id it cannot find.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout row_nearby_drive_up: the views its callers use, found by id.
 */
public final class RowNearbyDriveUpBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final app.ui.binding.StringValueBinding locationInclude;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView subtitleText;

  public RowNearbyDriveUpBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull app.ui.binding.StringValueBinding locationInclude,
      @NonNull com.google.android.material.textview.MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.locationInclude = locationInclude;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNearbyDriveUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNearbyDriveUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, which needs a non-null
    // parent.
    View root = inflater.inflate(com.soldevex.jp.R.layout.row_nearby_drive_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNearbyDriveUpBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that was
    // not found, so the throw below can name it.
    missingId: {
      id = com.soldevex.jp.R.id.location_include;
      View locationIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (locationIncludeView == null) {
        break missingId;
      }
      // The included layout's view is bound as a whole by StringValueBinding.bind rather than kept
      // as a plain view.
      app.ui.binding.StringValueBinding locationInclude = app.ui.binding.StringValueBinding.bind(locationIncludeView);

      id = com.soldevex.jp.R.id.subtitle_text_3;
      com.google.android.material.textview.MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new RowNearbyDriveUpBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, locationInclude, subtitleText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
