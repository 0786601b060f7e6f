package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.f_2;
import androidx.databinding.o_2;

import com.soldevex.common.ui.widget.CompatRatingBar;

public abstract class RatingBarBaseBinding extends o_2 {

   @NonNull
   public final CompatRatingBar ratingBar;

   public RatingBarBaseBinding(f_2 component, View root, CompatRatingBar ratingBar) {
      // No local field slots and no bound variables. Only the rating bar view is held.
      super(0, root, component);
      this.ratingBar = ratingBar;
   }
}
