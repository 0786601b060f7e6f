package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Abstract holder for a banner with two image views and a text label. Subclasses supply the
 * binding passes.
 */
public abstract class ImageBannerBinding extends androidx.databinding.ViewDataBinding {
    public static final int idBase = 0;

    @NonNull
    public final AppCompatImageView imageLeft;

    @NonNull
    public final AppCompatImageView imageRight;

    @NonNull
    public final AppCompatTextView textLabel;

    @NonNull
    public final ConstraintLayout layoutContainer;

    /**
     * Argument order is imageLeft, imageRight, layoutContainer, textLabel. The two image views
     * share a type, so swapping them still compiles.
     */
    public ImageBannerBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView imageLeft,
                                 AppCompatImageView imageRight,
                                 ConstraintLayout layoutContainer, AppCompatTextView textLabel) {
        super(bindingComponent, root, idBase);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.textLabel = textLabel;
        this.layoutContainer = layoutContainer;
    }
}
