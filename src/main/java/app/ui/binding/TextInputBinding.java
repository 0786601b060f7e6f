/*
 * Holds typed references to a layout with a coordinator root, a save button and a TextInputLayout,
 * as the ViewBinding contract expects. getRoot exposes the coordinator as the root view, and the
 * constructor stores the references as passed, without null checks.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final TextInputLayout inputLayout;

    public TextInputBinding(@NonNull CoordinatorLayout rootLayout,
            @NonNull AppCompatButton saveButton, @NonNull Toolbar toolbar,
            @NonNull TextInputLayout inputLayout) {
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
