/*
 * An abstract data binding for an image row: an icon, a MaskImageView and a caption, with a
 * nullable Integer state set through an abstract setter. Static inflate and bind methods tie
 * instances to layout mask_image and always use the default binding component.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevex.base.ui.widget.MaskImageView;

public abstract class MaskImageBinding extends ViewDataBinding {
    /**
     * Passed to ViewDataBinding as the count of observable local fields, so none are reserved.
     */
    public static final int DEFAULT_ROOT = 0;

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final MaskImageView image;
    @NonNull
    public final AppCompatTextView caption;

    @androidx.annotation.Nullable
    protected Integer mState;

    public MaskImageBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView icon,
            MaskImageView image, AppCompatTextView caption) {
        super(_bindingComponent, _root, DEFAULT_ROOT);
        this.icon = icon;
        this.image = image;
        this.caption = caption;
    }

    public abstract void setState(@androidx.annotation.Nullable Integer state);

    // Static members in the form generated data binding classes have, keyed to layout mask_image.
    @NonNull
    public static MaskImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.<MaskImageBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.mask_image, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MaskImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with a null parent and false, so the result is detached and the caller must add
        // it to a view hierarchy.
        return inflate(inflater, null, false);
    }

    public static MaskImageBinding bind(@NonNull View view) {
        return (MaskImageBinding) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.soldevex.jp.R.layout.mask_image);
    }
}
