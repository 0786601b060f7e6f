package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the confirm button and radio group of one layout; getRoot() returns the ConstraintLayout
 * given first.
 */
public final class RadioButtonBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final RadioGroup radioGroup;

    public RadioButtonBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton confirmButton, @NonNull RadioGroup radioGroup) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
