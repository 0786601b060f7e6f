/*
 * Binds the rating_row layout, whose root must be a ConstraintLayout, to an object holding its
 * rating bar and three text views. inflate creates the views and hands the root to bind. bind
 * looks up each child by id, in the order rating_bar, title_text, description_text, price_text,
 * and throws with the name of the first one it cannot find. getRootLayout returns the same root as
 * getRoot, typed as a ConstraintLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.soldevex.common.ui.widget.CompatRatingBar;

public final class RatingRowBinding
    implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CompatRatingBar ratingBar;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView priceText;

  public RatingRowBinding(@NonNull ConstraintLayout rootView, @NonNull CompatRatingBar ratingBar,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView descriptionText,
      @NonNull MaterialTextView priceText) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Static members in the form generated view binding classes have, keyed to layout rating_row.
  @androidx.annotation.NonNull
  public static RatingRowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // No parent: the row is created detached and not attached anywhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RatingRowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the row itself; the addView below
    // attaches it when asked.
    View root = inflater.inflate(com.soldevex.jp.R.layout.rating_row, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RatingRowBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it naming the first child that was
    // missing; later children are not checked.
    missingId: {
      id = com.soldevex.jp.R.id.rating_bar;
      CompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.price_text;
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root of rating_row is not a ConstraintLayout.
      return new RatingRowBinding((ConstraintLayout) rootView, ratingBar, titleText, descriptionText, priceText);
    }
    // Example: with rating_bar and title_text present but description_text absent, id is
    // R.id.description_text and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The row's root, under the name the reviews list reads it by. */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
