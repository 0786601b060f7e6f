/*
 * Binds the navigation-app chooser layout. Both inflate overloads inflate the layout and then
 * delegate to bind. bind looks up an image view and a RecyclerView under the root and wraps them
 * with the root ConstraintLayout. The fields are final, so an adapter or listener set on them
 * applies for the whole life of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout dialog_navigation_app_chooser: the navigation app chooser: a close image and the grid of apps.
 */
public final class DialogNavigationAppChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogNavigationAppChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNavigationAppChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNavigationAppChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept off so the call returns the layout's own root. That root is what bind must
    // receive.
    View root = inflater.inflate(com.soldevex.jp.R.layout.dialog_navigation_app_chooser, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent cannot be attached here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavigationAppChooserBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the single error path below, with id still
    // holding the failing id. image_view is checked before recycler_view, so if both are absent
    // the error names image_view.
    missingId: {
      id = com.soldevex.jp.R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogNavigationAppChooserBinding((ConstraintLayout) rootView, imageView, recyclerView);
    }
    // Converts the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
