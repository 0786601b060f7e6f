/*
 * Binds layout `row_ev_connector_info` to typed fields: a `ConstraintLayout` root, an icon and two
 * text views. `inflate` creates the view tree, attaches it to the parent only when asked, and
 * hands the root to `bind`. `bind` looks up the icon, the title and the info text in that order.
 * It stops at the first missing view and throws with that view's resource name. The constructor is
 * public, so a binding can also be built directly from views found elsewhere, skipping these
 * checks.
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
 * View binding of layout row_ev_connector_info: the views its callers use, found by id.
 */
public final class RowWeldaLorInfoBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtEvInfo;

  public RowWeldaLorInfoBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView icon,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtEvInfo) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.txtEvInfo = txtEvInfo;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWeldaLorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWeldaLorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // `false` makes `inflate` return the row's root rather than the parent. The parent still
    // supplies layout params, and the row is added to it below only when `attachToParent` is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(com.soldevex.jp.R.layout.row_ev_connector_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWeldaLorInfoBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup yields null, the block is left early with `id` still holding that lookup's id.
    missingId: {
      id = com.soldevex.jp.R.id.icon;
      androidx.appcompat.widget.AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.title_text;
      androidx.appcompat.widget.AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.txt_ev_info;
      androidx.appcompat.widget.AppCompatTextView txtEvInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtEvInfo == null) {
        break missingId;
      }

      // The root is cast to `ConstraintLayout`, so this layout's root must be one.
      return new RowWeldaLorInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, icon, titleText, txtEvInfo);
    }
    // Example: if the icon is found but `title_text` is not, `id` is still `title_text`'s id here.
    // The exception message then carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
