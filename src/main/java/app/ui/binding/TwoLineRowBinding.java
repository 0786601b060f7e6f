/*
 * View binding for a LinearLayout with primary and secondary text labels. It has no inflate or
 * bind factory, so callers construct it with views they have already looked up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;


public final class TwoLineRowBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final LinearLayout rootLayout;
   @NonNull
   public final AppCompatTextView primaryLabel;
   @NonNull
   public final AppCompatTextView secondaryLabel;

   public TwoLineRowBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatTextView primaryLabel, @NonNull AppCompatTextView secondaryLabel) {
      this.rootLayout = rootLayout;
      this.primaryLabel = primaryLabel;
      this.secondaryLabel = secondaryLabel;
   }

   @Override
   @NonNull
   public final View getRoot() {
      // Returns the LinearLayout passed to the constructor.
      return (View)this.rootLayout;
   }
}
