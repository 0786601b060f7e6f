package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds two plain Buttons, one MaterialButton, their row, an input field and the container. It
 * declares no variables, so only views are exposed.
 */
public abstract class ActionButtonsBinding extends ViewDataBinding {
    @NonNull
    public final Button leftButton;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final ConstraintLayout container;

    public ActionButtonsBinding(DataBindingComponent _bindingComponent, View _root,
                                Button leftButton, Button rightButton,
                                MaterialButton primaryButton, LinearLayout buttonRow,
                                TextInputEditText inputField, ConstraintLayout container) {
        super(_bindingComponent, _root, 0);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.primaryButton = primaryButton;
        this.buttonRow = buttonRow;
        this.inputField = inputField;
        this.container = container;
    }
}
