/*
 * Wraps a MaterialCardView as a view binding whose only kept reference is the card itself, which
 * getRoot returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final MaterialCardView cardView;

    public CardViewBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton iconButton,
                           @NonNull MaterialTextView titleText) {
        this.cardView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The card passed in as rootView is the root that callers add to their hierarchy.
        return cardView;
    }
}
