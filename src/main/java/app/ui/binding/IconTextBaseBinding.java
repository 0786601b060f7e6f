/*
 * Abstract data binding holding one image view and one text view with no observable fields.
 * ImageTextPairBinding extends it and supplies the binding methods.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView textView;

    public IconTextBaseBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView iconView, AppCompatTextView textView) {
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.textView = textView;
    }
}
