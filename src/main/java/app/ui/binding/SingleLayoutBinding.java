/*
 * Abstract base holding one constraint layout for a layout with no observed fields; subclasses
 * supply the binding steps.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layout;

    public SingleLayoutBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout layout) {
        super(bindingComponent, root, 0);
        this.layout = layout;
    }
}
