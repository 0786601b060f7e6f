/*
 * Checks a card layout for four required children by id and keeps the root constraint layout and
 * its title text. bind throws NullPointerException naming the first id that does not resolve.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleText;

  public CardTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView titleText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CardTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order label, subtitle, card, title. id is set before each lookup, so the
    // error names the view that failed. The label, subtitle and card are only checked, not stored.
    missingId: {
      id = R.id.card_label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, R.id.card_label);
      if (label == null) {
        break missingId;
      }

      id = R.id.card_subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.card_subtitle_text);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_card;
      MaterialCardView titleCard = ViewBindings.findChildViewById(rootView, R.id.title_card);
      if (titleCard == null) {
        break missingId;
      }

      id = R.id.card_title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, R.id.card_title_text);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed in is not a ConstraintLayout.
      return new CardTextBinding((ConstraintLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
