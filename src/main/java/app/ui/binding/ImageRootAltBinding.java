/*
 * Keeps a layout's root ConstraintLayout and its icon image for direct access by callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageRootAltBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    public ImageRootAltBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label) {
        this.root = root;
        this.icon = icon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root given to the constructor, the outermost view of this layout.
        return root;
    }
}
