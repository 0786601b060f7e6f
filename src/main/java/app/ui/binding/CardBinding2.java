/*
 * Holds four views of a card layout whose root is the MaterialCardView, not the ConstraintLayout
 * that is also kept, as container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardBinding2 implements ViewBinding {
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView label;

    public CardBinding2(@NonNull MaterialCardView card, @NonNull ConstraintLayout container, @NonNull AppCompatImageView icon, @NonNull MaterialTextView label) {
        this.card = card;
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the card rather than the container, so whoever adds this binding to a parent
        // adds the card and everything inside it.
        return card;
    }
}
