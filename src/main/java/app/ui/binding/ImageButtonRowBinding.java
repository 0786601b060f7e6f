/*
 * Wraps a row whose ConstraintLayout root holds an image and a button, and keeps only the root for
 * getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The image and button arguments are not stored, so code that needs them must look them up
     * under getRoot().
     */
    public ImageButtonRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView ignoredImageView,
                                  @NonNull AppCompatButton ignoredButtonView) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
