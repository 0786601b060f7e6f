/*
 * Abstract base holding one text view for a layout with no observed fields; subclasses supply the
 * binding steps and any variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textView;

    public SingleTextBinding(DataBindingComponent bindingComponent, View root,
            AppCompatTextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }
}
