/*
 * Wraps a card layout for view binding and keeps the card view so that getRoot can return it as
 * the layout's root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardActionsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    public CardActionsBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView headlineText,
            @NonNull ImageButton closeButton, @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the card field given to the constructor, so callers can add that card to a
        // parent directly.
        return rootView;
    }
}
