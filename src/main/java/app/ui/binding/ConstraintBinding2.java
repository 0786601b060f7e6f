/*
 * Holds a ConstraintLayout that is itself the whole layout and returns it from getRoot(). There
 * are no child views and no inflate helpers.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ConstraintBinding2(@NonNull final ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
