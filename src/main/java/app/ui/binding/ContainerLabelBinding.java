package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;
import androidx.databinding.o_2;

/**
 * Abstract binding pairing a ConstraintLayout container with one label. It declares no variable
 * setters.
 */
public abstract class ContainerLabelBinding extends o_2 {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView label;

    public ContainerLabelBinding(f_2 _bindingComponent, View _root, ConstraintLayout container,
            AppCompatTextView label) {
        super(0, _root, _bindingComponent);
        this.container = container;
        this.label = label;
    }
}
