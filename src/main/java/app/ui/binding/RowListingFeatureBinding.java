/*
 * Binds a listing feature row that holds an icon and a label inside a ConstraintLayout root. bind
 * finds the icon under id icon_2 and the label under id label_3, so the field names differ from
 * the ids. inflate creates the row and hands it to bind. The constructor is public, so a caller
 * can also build a binding from views it already holds, without any lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout row_listing_feature: the views its callers use, found by id.
 */
public final class RowListingFeatureBinding implements ViewBinding {
  /**
   * The row's outer ConstraintLayout, returned by getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelText;

  /**
   * This constructor is public and stores whatever it is given. Only bind checks that the views
   * were found, so a caller using it directly must supply non-null views itself.
   */
  public RowListingFeatureBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView iconView,
      @NonNull androidx.appcompat.widget.AppCompatTextView labelText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListingFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowListingFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching during inflation would return the parent rather than the row root. Attaching is
    // therefore done separately, and the parent is used here only for layout params.
    View root = inflater.inflate(com.soldevex.jp.R.layout.row_listing_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListingFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon_2 is searched first, so if both ids are absent the error names icon_2.
      id = com.soldevex.jp.R.id.icon_2;
      androidx.appcompat.widget.AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.label_3;
      androidx.appcompat.widget.AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new RowListingFeatureBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, iconView, labelText);
    }
    // Reached only after a break. It turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
