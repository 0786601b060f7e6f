package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * The root TextView is the only view this binding holds.
 */
public final class TextOnlyBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    public TextOnlyBinding(@NonNull final TextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
