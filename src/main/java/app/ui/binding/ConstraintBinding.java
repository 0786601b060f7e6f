package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;
import androidx.databinding.o_2;

/**
 * Abstract base whose only view is the root ConstraintLayout; it passes 1 as the first super
 * argument.
 */
public abstract class ConstraintBinding extends o_2 {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintBinding(f_2 bindingComponent, View view, ConstraintLayout constraintLayout) {
        super(1, view, bindingComponent);
        this.rootLayout = constraintLayout;
    }
}
