package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Exposes a material card and its primary and secondary buttons as fields. The other views passed
 * to the constructor cannot be reached through this class. getRoot returns the card.
 */
public final class CardActionsBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final MaterialCardView cardRoot;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;

    public CardActionsBinding2(@NonNull MaterialCardView cardRoot, @NonNull AppCompatImageView iconView, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton, @NonNull MaterialTextView titleView, @NonNull MaterialTextView subtitleView, @NonNull MaterialTextView detailView) {
        this.cardRoot = cardRoot;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return cardRoot;
    }
}
