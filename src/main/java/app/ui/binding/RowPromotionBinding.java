/*
 * Holds the root and three text views of one promotion row. Unlike the row bindings with `inflate`
 * and `bind`, it has no lookup or checks of its own. Its public constructor takes views already
 * found, so the caller must pass views that belong to the same inflated row.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout row_promotion (one promotion row). RowPromotionInflater inflates the row
 * and finds its views.
 */
public final class RowPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView scheduleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView statusText;

  public RowPromotionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView scheduleText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.scheduleText = scheduleText;
    this.titleText = titleText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
