package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root. The button and three texts passed in are not stored, so they can't be
 * reached through this object.
 */
public final class ButtonTextsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ButtonTextsBinding(@NonNull final ConstraintLayout root, @NonNull final AppCompatButton button, @NonNull final AppCompatTextView firstText, @NonNull final AppCompatTextView secondText, @NonNull final AppCompatTextView thirdText) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
