/*
 * Binds a MaterialCardView layout that carries an icon, two buttons and three text views. The
 * inflate overloads inflate layout_card_actions and pass the root to bind. bind looks up each
 * child by id, and the constructor stores the children under the field names imageButton,
 * titleText, bodyText and footerText. When a child is missing, bind throws instead of returning a
 * half-filled binding.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutCardActionsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final MaterialCardView cardRoot;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * The layout ids and field names differ: iconView is stored as imageButton, titleView as
     * titleText, subtitleView as bodyText and detailView as footerText.
     */
    public LayoutCardActionsBinding(@NonNull MaterialCardView cardRoot, @NonNull AppCompatImageView iconView, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton, @NonNull MaterialTextView titleView, @NonNull MaterialTextView subtitleView, @NonNull MaterialTextView detailView) {
        this.cardRoot = cardRoot;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageButton = iconView;
        this.titleText = titleView;
        this.bodyText = subtitleView;
        this.footerText = detailView;
    }

    /** The close button at the card's top. */
    @NonNull
    public final AppCompatImageView imageButton;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView bodyText;
    @NonNull
    public final MaterialTextView footerText;

    @Override
    @NonNull
    public final View getRoot() {
        return cardRoot;
    }

  // Static members in the form generated view binding classes have, keyed to layout layout_card_actions.
  @androidx.annotation.NonNull
  public static LayoutCardActionsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutCardActionsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false here, so the returned view is the card itself, which bind needs
    // for its cast; the view is then added to the parent by hand. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_card_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutCardActionsBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before testing for null, so breaking out leaves id naming
    // the first missing child. The lookups run in the order icon, primary, secondary, title,
    // subtitle, detail.
    missingId: {
      id = com.soldevex.jp.R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.title_view;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.subtitle_view;
      MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.detail_view;
      MaterialTextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }
      // The root itself is cast to MaterialCardView, so binding a view whose root has another type
      // throws ClassCastException.
      return new LayoutCardActionsBinding((MaterialCardView) rootView, iconView, primaryButton, secondaryButton, titleView, subtitleView, detailView);
    }
    // This line is reached only through a break. getResourceName gives the full resource name, so
    // a missing subtitle produces a message ending in id/subtitle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
