/*
 * Holds a FrameLayout that is the layout's only view and returns it from getRoot(). There are no
 * children and no inflate helpers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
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
