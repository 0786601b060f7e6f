package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.f_2;
import androidx.databinding.o_2;

/**
 * Base holding one image view. Subclasses supply all dirty-flag handling.
 */
public abstract class ImageBaseBinding extends o_2 {
    @NonNull
    public final AppCompatImageView imageView;

    public ImageBaseBinding(final f_2 bindingComponent, final View root, final AppCompatImageView imageView) {
        super(0, root, bindingComponent);
        this.imageView = imageView;
    }
}
