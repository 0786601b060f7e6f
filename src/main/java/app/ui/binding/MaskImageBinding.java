package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevex.base.ui.widget.MaskImageView;

public abstract class MaskImageBinding extends ViewDataBinding {
    public static final int DEFAULT_ROOT = 0;

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final MaskImageView image;
    @NonNull
    public final AppCompatTextView caption;

    public MaskImageBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView icon,
            MaskImageView image, AppCompatTextView caption) {
        // Passes DEFAULT_ROOT (0) as the first superclass argument. Changing the constant changes
        // every construction of this class and its subclasses.
        super(_bindingComponent, _root, DEFAULT_ROOT);
        this.icon = icon;
        this.image = image;
        this.caption = caption;
    }
}
