/*
 * Abstract data-binding holder for a single CompatRatingBar, with no observable local fields and
 * no bindable variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevex.common.ui.widget.CompatRatingBar;

public abstract class RatingBarBaseBinding extends ViewDataBinding {

   @NonNull
   public final CompatRatingBar ratingBar;

   public RatingBarBaseBinding(DataBindingComponent component, View root, CompatRatingBar ratingBar) {
      // Zero local fields, so nothing is observed through this base class.
      super(component, root, 0);
      this.ratingBar = ratingBar;
   }
}
