/*
 * View binding, with no data binding, for a dialog layout. It holds only the root
 * ConstraintLayout, a bottom bar, a title, a subtitle and an action button, all passed in by the
 * caller. getRoot returns the constraint layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final LinearLayout bottomBar;
   @NonNull
   public final AppCompatButton actionButton;
   @NonNull
   public final AppCompatTextView subtitleText;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * titleText comes before subtitleText here. Both are AppCompatTextView, so swapping them still
    * compiles and goes unnoticed.
    */
   public DialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomBar, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatButton actionButton) {
      this.rootView = rootView;
      this.bottomBar = bottomBar;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.actionButton = actionButton;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }
}
