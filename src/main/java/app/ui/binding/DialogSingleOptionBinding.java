/*
 * Binds the single-option dialog layout. inflate builds the view tree from its resource. bind then
 * pulls out two text views, description and subtitle, and a button by id, and wraps them with the
 * root ConstraintLayout. The constructor is private and is called only from bind after every null
 * check, so the public fields of any instance are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout dialog_single_option: a one-option dialog: title, message and its button.
 */
public final class DialogSingleOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatButton button;

  private DialogSingleOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.description = description;
    this.subtitle = subtitle;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the result is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching during inflation would return the parent rather than this layout's root. The
    // parent is passed only so the inflater can build layout params, and attaching happens below.
    View root = inflater.inflate(com.soldevex.jp.R.layout.dialog_single_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleOptionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order description, subtitle, button. The first one that returns null
    // breaks out with id set to that view's id.
    missingId: {
      id = com.soldevex.jp.R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new DialogSingleOptionBinding((ConstraintLayout) rootView, description, subtitle, button);
    }
    // Builds the error message from the resource name of whichever id was being looked up when the
    // break occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
