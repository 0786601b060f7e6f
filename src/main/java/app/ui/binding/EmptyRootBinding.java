/*
 * Wraps a layout whose only referenced view is its root ConstraintLayout; getRoot hands back that
 * same view, so the binding does no lookups.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public EmptyRootBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
