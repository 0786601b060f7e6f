/*
 * Binds layout ev_connector_filter_button. inflate builds the tree, and bind finds the label text
 * view under the ConstraintLayout root and wraps both. A missing label ends in a
 * NullPointerException carrying the label's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout ev_connector_filter_button: the views its callers use, found by id.
 */
public final class EvConnectorFilterButtonBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView label;

  /**
   * Unlike the static factories, this public constructor takes views directly and does no lookup.
   * A caller using it must pass a root and label that already belong together.
   */
  public EvConnectorFilterButtonBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvConnectorFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvConnectorFilterButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.soldevex.jp.R.layout.ev_connector_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvConnectorFilterButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants, so the root itself
      // never matches even if it carried this id.
      id = com.soldevex.jp.R.id.label;
      androidx.appcompat.widget.AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only once the label is found, so a missing label is reported before a
      // wrong root type would be.
      return new EvConnectorFilterButtonBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
