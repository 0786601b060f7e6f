/*
 * An abstract data-binding base for a layout with a constraint container and one text label. It
 * keeps both views and declares no bound variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerLabelBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView label;

    public ContainerLabelBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout container,
            AppCompatTextView label) {
        // No observable local fields are reserved, so this binding tracks no observable objects of
        // its own.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.label = label;
    }
}
