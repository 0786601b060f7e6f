package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import k4.a_2;

/**
 * The root MaterialTextView is the only view held.
 */
public final class TitleBinding implements a_2 {
    @NonNull
    public final MaterialTextView root;

    public TitleBinding(@NonNull final MaterialTextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
