/*
 * Plain view binding for a listing row: bind looks up eight required child views by id and builds
 * an instance holding them with the root, and getRoot hands that root back. Unlike the
 * data-binding classes here, it keeps no dirty state and does no rebinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldevex.jp.R;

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

   /**
    * Parameter order differs from the field order, so callers pass detail, icon, subtitle, title,
    * left icon, right icon, top divider, then bottom divider.
    */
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
      // id always holds the id being looked up, so when the chain stops it names the first view
      // that was not found.
      int id = R.id.detail_text;
      // findChildViewById searches the children below view, not view itself.
      AppCompatTextView detailText = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.detail_text);
      if (detailText != null) {
         id = R.id.icon_view_3;
         AppCompatImageView iconView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.icon_view_3);
         if (iconView != null) {
            id = R.id.subtitle_text_2;
            AppCompatTextView subtitleText = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.subtitle_text_2);
            if (subtitleText != null) {
               id = R.id.title_text_2;
               AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.title_text_2);
               if (titleText != null) {
                  id = R.id.left_icon_2;
                  AppCompatImageView leftIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.left_icon_2);
                  if (leftIcon != null) {
                     id = R.id.right_icon_2;
                     AppCompatImageView rightIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.right_icon_2);
                     if (rightIcon != null) {
                        id = R.id.top_divider;
                        View topDivider = ViewBindings.findChildViewById(view, R.id.top_divider);
                        if (topDivider != null) {
                           id = R.id.bottom_divider;
                           View bottomDivider = ViewBindings.findChildViewById(view, R.id.bottom_divider);
                           if (bottomDivider != null) {
                              // The root itself must be a ConstraintLayout; any other type fails
                              // this cast.
                              return new ListingRowBinding((ConstraintLayout)view, detailText, iconView, subtitleText, titleText, leftIcon, rightIcon, topDivider, bottomDivider);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; if left_icon_2 is absent, id was last set to it,
      // so the message names left_icon_2 and the views after it are never looked up.
      String resourceName = view.getResources().getResourceName(id);
      // The failure is an unchecked NullPointerException, thrown at bind time rather than leaving
      // a null field to fail later.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public final View getRoot() {
      // Returns the same view that was passed to bind.
      return this.rootView;
   }
}
