/*
 * Abstract data-binding base that holds an image view and a RecyclerView as final fields, with no
 * observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBindingBase extends androidx.databinding.ViewDataBinding
{
    public static final int defaultFlags;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        defaultFlags = 0;
    }

    public ImageListBindingBase(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final AppCompatImageView imageView, final RecyclerView recyclerView) {
        // 0 means no observable local fields, so onFieldChange in subclasses never has a field to
        // report.
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
