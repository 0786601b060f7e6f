package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout.ui2.DateSelectionFormatter;
import listing.picker.DurationPicker;

/**
 * Abstract binding for a row with an icon, progress bar, label and caption. Subclasses implement
 * both setters, and each setter accepts null.
 */
public abstract class ProgressItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final AppCompatTextView caption;

    /**
     * Both fields start null, and this class never assigns them.
     */
    public DurationPicker state;

    public DateSelectionFormatter item;

    public ProgressItemBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatImageView icon, ProgressBar progressBar,
            AppCompatTextView label, AppCompatTextView caption) {
        super(_bindingComponent, _root, 1);
        this.icon = icon;
        this.progressBar = progressBar;
        this.label = label;
        this.caption = caption;
    }

    public abstract void setState(@Nullable DurationPicker state);

    public abstract void setItem(@Nullable DateSelectionFormatter item);
}
