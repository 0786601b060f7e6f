/*
 * Abstract base holding an image view and a text view for one row, with no variables or observed
 * fields of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class IconLabelBinding4 extends androidx.databinding.ViewDataBinding {

    public IconLabelBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, androidx.appcompat.widget.AppCompatImageView textView
            , androidx.appcompat.widget.AppCompatTextView title) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.title = title;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView textView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
}
