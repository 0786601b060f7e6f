/*
 * Holds the views of a card layout, which are the card root, a button and a text label, and
 * getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The constructor only stores the three references and looks nothing up, so callers must pass
 * views that come from the same inflated tree.
 */
public final class ButtonCardBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialTextView label;

    public ButtonCardBinding2(@NonNull MaterialCardView rootView, @NonNull MaterialButton button,
            @NonNull MaterialTextView label) {
        this.rootView = rootView;
        this.button = button;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
