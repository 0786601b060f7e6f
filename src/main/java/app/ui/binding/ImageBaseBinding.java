/*
 * Base holder for a layout with one image view. It passes 0 to ViewDataBinding, so no observable
 * fields are registered and subclasses only track their own dirty flags.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;

    public ImageBaseBinding(final DataBindingComponent bindingComponent, final View root, final AppCompatImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }
}
