package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import k4.a_2;

/**
 * Wraps only the LinearLayoutCompat root and holds no child views.
 */
public final class LinearBinding implements a_2 {
    @NonNull
    public final LinearLayoutCompat root;

    public LinearBinding(@NonNull final LinearLayoutCompat root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
