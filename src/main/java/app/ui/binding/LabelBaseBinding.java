/*
 * Base holder for a layout with one text label, stored as labelView. Passing 0 to ViewDataBinding
 * registers no observable fields, so subclasses handle only their own flags.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView labelView;

    public LabelBaseBinding(final DataBindingComponent bindingComponent, final View root,
            final AppCompatTextView labelView) {
        super(bindingComponent, root, 0);
        this.labelView = labelView;
    }
}
