package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root MaterialTextView is the only view held.
 */
public final class TitleBinding implements ViewBinding {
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
