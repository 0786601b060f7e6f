package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding only: no variables, dirty flags or rebinding. It just holds required view
 * references.
 */
public final class ListingRowBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final AppCompatTextView detailText;
   @NonNull
   public final AppCompatImageView iconView;
   @NonNull
   public final AppCompatImageView leftIcon;
   @NonNull
   public final AppCompatImageView rightIcon;
   @NonNull
   public final AppCompatTextView subtitleText;
   @NonNull
   public final View topDivider;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final View bottomDivider;

   public ListingRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView detailText, @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon, @NonNull View topDivider, @NonNull View bottomDivider) {
      this.rootView = rootView;
      this.detailText = detailText;
      this.iconView = iconView;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.topDivider = topDivider;
      this.bottomDivider = bottomDivider;
   }

   @NonNull
   public static ListingRowBinding bind(@NonNull View view) {
      // id always names the view being looked up, so when a lookup returns null, the exception
      // names that resource.
      int id = 2131427447;
      // Lookups run in a fixed order and stop at the first missing view; every view is required.
      AppCompatTextView detailText = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131427447);
      if (detailText != null) {
         id = 2131427618;
         AppCompatImageView iconView = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131427618);
         if (iconView != null) {
            id = 2131427620;
            AppCompatTextView subtitleText = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131427620);
            if (subtitleText != null) {
               id = 2131427625;
               AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(view, 2131427625);
               if (titleText != null) {
                  id = 2131427814;
                  AppCompatImageView leftIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131427814);
                  if (leftIcon != null) {
                     id = 2131427815;
                     AppCompatImageView rightIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131427815);
                     if (rightIcon != null) {
                        id = 2131428098;
                        View topDivider = ViewBindings.findChildViewById(view, 2131428098);
                        if (topDivider != null) {
                           id = 2131428104;
                           View bottomDivider = ViewBindings.findChildViewById(view, 2131428104);
                           if (bottomDivider != null) {
                              // The root view itself must be a ConstraintLayout, or this cast
                              // throws ClassCastException.
                              return new ListingRowBinding((ConstraintLayout)view, detailText, iconView, subtitleText, titleText, leftIcon, rightIcon, topDivider, bottomDivider);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      // The message ends with the full resource name of the first view not found.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }
}
