/*
 * Binds the home actions layout: a CoordinatorLayout root holding the actions sheet and a
 * RecyclerView. inflate builds the tree and bind resolves both children by id in order, throwing
 * on the first one that is missing.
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
 * View binding of layout layout_home_actions: the views its callers use, found by id.
 */
public final class LayoutHomeActionsBinding implements ViewBinding {
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout landingActionsSheet;

  /**
   * This field is found by the id rv_actions, so its name differs from the id used in the layout.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private LayoutHomeActionsBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout landingActionsSheet,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.landingActionsSheet = landingActionsSheet;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the parent build layout params for the root, and
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_home_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.soldevex.jp.R.id.landing_actions_sheet;
      androidx.constraintlayout.widget.ConstraintLayout landingActionsSheet = ViewBindings.findChildViewById(rootView, id);
      if (landingActionsSheet == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.rv_actions;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout's root element must be a CoordinatorLayout, otherwise this cast throws
      // ClassCastException.
      return new LayoutHomeActionsBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, landingActionsSheet, recyclerView);
    }
    // This is reached only by break, with id naming the first missing view: for example rv_actions
    // when the sheet exists but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
