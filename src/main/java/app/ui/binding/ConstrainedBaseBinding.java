package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstrainedBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstrainedBaseBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        // Zero observable slots, so this binding never receives onFieldChange calls of its own.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
