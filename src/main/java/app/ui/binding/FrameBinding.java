package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import k4.a_2;

/**
 * The frame layout is both the root and the only view held.
 */
public final class FrameBinding implements a_2 {
    @NonNull
    public final FrameLayout root;

    public FrameBinding(@NonNull final FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
