/*
 * Gives typed access to a layout with one required image under a ConstraintLayout root. It builds
 * itself either by inflating that layout or by looking the image up in an existing tree. A missing
 * image fails at once with a NullPointerException that names the id, instead of leaving a null
 * field.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /** The layout's one image (id icon), which the preview screen makes clickable. */
    @NonNull
    public final AppCompatImageView imagePreview;

    public ImageRootBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon) {
        this.root = root;
        this.imagePreview = icon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  // Static members in the form generated view binding classes have, keyed to layout image_root.
  @androidx.annotation.NonNull
  public static ImageRootBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ImageRootBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view itself, because attaching inside inflate
    // would return the parent rather than this layout's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(com.soldevex.jp.R.layout.image_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ImageRootBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The labelled block lets the not-found case break out to the shared error path below.
    missingId: {
      id = com.soldevex.jp.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      return new ImageRootBinding((ConstraintLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
