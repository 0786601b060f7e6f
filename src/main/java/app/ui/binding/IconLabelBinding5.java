/*
 * View binding for a ConstraintLayout row holding an icon and a label, built by bind from an
 * inflated view by looking both children up by id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.soldevex.jp.R;

public final class IconLabelBinding5 implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final AppCompatImageView iconView;
   @NonNull
   public final AppCompatTextView labelView;
   @NonNull
   public final ConstraintLayout rootLayout;

   public IconLabelBinding5(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView labelView) {
      this.rootLayout = rootLayout;
      this.iconView = iconView;
      this.labelView = labelView;
   }

   @NonNull
   public static IconLabelBinding5 bind(@NonNull View view) {
      // missingId always names the lookup in progress, so the exception reports the first child
      // not found; with the icon present and label_view absent, the message names label_view.
      int missingId = R.id.icon_view_6;
      AppCompatImageView iconView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.icon_view_6);
      if (iconView != null) {
         missingId = R.id.label_view;
         AppCompatTextView labelView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.label_view);
         if (labelView != null) {
            // The root is cast to ConstraintLayout, so binding a view of another type throws
            // ClassCastException.
            return new IconLabelBinding5((ConstraintLayout)view, iconView, labelView);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   @Override
   @NonNull
   public final View getRoot() {
      return (View)this.rootLayout;
   }
}
