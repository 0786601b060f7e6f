package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that exposes only its root ConstraintLayout.
 */
public final class ImageRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ImageRootBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
