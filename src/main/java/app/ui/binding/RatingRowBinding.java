package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.soldevex.common.ui.widget.CompatRatingBar;

/**
 * Plain ViewBinding with no dirty flags or observable state, only final references to the row's
 * views.
 */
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

  /**
   * Returns the ConstraintLayout passed to the constructor, the same instance on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
