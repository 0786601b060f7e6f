package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a button and two text views. getRoot() returns the ConstraintLayout.
 */
public final class ConstraintButtonBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * The text views are matched by position: the first becomes titleView and the second
     * subtitleView. Swapping them still compiles.
     */
    public ConstraintButtonBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.root = constraintLayout;
        this.button = appCompatButton;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
