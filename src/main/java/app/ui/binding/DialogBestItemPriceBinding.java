/*
 * Binds the best-price dialog layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up the action button, the close button and the
 * message by id, and it creates the binding only when all three are found. getRoot returns the
 * ConstraintLayout the tree was bound from, and callers reach the three child views through the
 * public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout dialog_best_item_price: a best-price dialog: its action and close buttons and its message.
 */
public final class DialogBestItemPriceBinding implements ViewBinding {
  /**
   * The outer view of the dialog. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView message;

  private DialogBestItemPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton,
      @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBestItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here, so the tree is created detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBestItemPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching during
    // inflation would make inflate return the parent instead of this layout's root, so attaching
    // is done separately below.
    View root = inflater.inflate(com.soldevex.jp.R.layout.dialog_best_item_price, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBestItemPriceBinding bind(@NonNull View rootView) {
    // Each lookup first writes its id here, so after a break this variable names the first view
    // that was not found.
    int id;
    missingId: {
      id = com.soldevex.jp.R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new DialogBestItemPriceBinding((ConstraintLayout) rootView, actionButton, closeButton, message);
    }
    // This path is reached only by a break. For example, if the action button is found but the
    // close button is not, this line turns the close_button id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
