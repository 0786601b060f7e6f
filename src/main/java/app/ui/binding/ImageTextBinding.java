/*
 * Abstract base holding an image view and a text view for a layout with no observed fields, as the
 * 0 passed to ViewDataBinding shows. Subclasses supply the binding steps, and DEFAULT_VALUE is
 * fixed at 0 in the static block.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView textView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageTextBinding(DataBindingComponent bindingComponent, View root,
            AppCompatImageView imageView, AppCompatTextView textView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }
}
