/*
 * Binds a row that has a root constraint layout, an action button and a content layout. inflate
 * creates the view tree and passes it to bind. bind looks up each required child by id and throws
 * if any is absent. getRoot and getButton return the stored views.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  public ButtonRowBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton actionButton, @NonNull ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  // Static members in the form generated view binding classes have, keyed to layout button_row2.
  @androidx.annotation.NonNull
  public static ButtonRowBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent, and attaching is always
    // off.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ButtonRowBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false here, inflate returns the layout's own root even when a parent
    // is given, so bind always receives that root. The parent still supplies layout params.
    View root = inflater.inflate(com.soldevex.jp.R.layout.button_row2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ButtonRowBinding2 bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break the exception names the first missing
    // view. For example, with no action button, the message names the action_button resource.
    missingId: {
      id = com.soldevex.jp.R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      return new ButtonRowBinding2((ConstraintLayout) rootView, actionButton, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The row's button (actionButton). */
  public AppCompatButton getButton() {
    return actionButton;
  }
}
