/*
 * Stores fourteen views of a rating details layout as public final fields: two images, four
 * constraint-layout containers, a title, a rating bar, and count, value, distance, time, price and
 * address text. It declares no variables, no observable fields and no static inflate or bind
 * methods, so a subclass must be constructed with the views already resolved.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.soldevex.common.ui.widget.CompatRatingBar;

public abstract class RatingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout ratingContainer;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ConstraintLayout statsContainer;

  @NonNull
  public final ConstraintLayout reviewContainer;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MaterialTextView countText;

  /**
   * Held as-is; this class sets no rating on it.
   */
  @NonNull
  public final CompatRatingBar ratingBar;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView distanceText;

  @NonNull
  public final MaterialTextView timeText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView addressText;

  /**
   * Arguments are stored in the same order in which the fields are declared.
   */
  public RatingDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView imageView, ConstraintLayout ratingContainer,
      ConstraintLayout infoContainer, ConstraintLayout statsContainer,
      ConstraintLayout reviewContainer, AppCompatImageView badge, AppCompatTextView titleText,
      MaterialTextView countText, CompatRatingBar ratingBar, MaterialTextView valueText,
      MaterialTextView distanceText, MaterialTextView timeText, MaterialTextView priceText,
      MaterialTextView addressText) {
    // With zero local field observers, view contents change only when a subclass writes them
    // during its binding pass.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.ratingContainer = ratingContainer;
    this.infoContainer = infoContainer;
    this.statsContainer = statsContainer;
    this.reviewContainer = reviewContainer;
    this.badge = badge;
    this.titleText = titleText;
    this.countText = countText;
    this.ratingBar = ratingBar;
    this.valueText = valueText;
    this.distanceText = distanceText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.addressText = addressText;
  }
}
