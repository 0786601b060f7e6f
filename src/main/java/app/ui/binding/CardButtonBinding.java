/*
 * Holds a card root and the button inside it as typed references, so callers reach both views
 * without lookups. getRoot returns the card, so the binding can be attached or used as content.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.card.MaterialCardView;

public final class CardButtonBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final MaterialCardView root;

    public CardButtonBinding(@NonNull MaterialCardView root, @NonNull AppCompatButton actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
