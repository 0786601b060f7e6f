/*
 * Holds the views of a card layout: a root ConstraintLayout, a label, an edit icon, a
 * LinearLayoutCompat of inputs and a save Button, with an optional error text view. The five-view
 * constructor leaves errorMessage null. The six-view one chains to it and then sets errorMessage,
 * so code reading that field must allow for null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ButtonCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView label;

    @NonNull
    public final AppCompatImageView iconEdit;

    @NonNull
    public final LinearLayoutCompat inputs;

    @NonNull
    public final Button save;

    /**
     * Each view goes into a field whose name differs from its parameter: icon becomes iconEdit,
     * buttonBar becomes inputs and actionButton becomes save.
     */
    public ButtonCardBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView label, @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat buttonBar, @NonNull Button actionButton) {
        this.root = root;
        this.label = label;
        this.iconEdit = icon;
        this.inputs = buttonBar;
        this.save = actionButton;
    }

    /** The card's "required extras missing" message, shown while a required extra has no value. */
    public MaterialTextView errorMessage;

    /** As above, with the card's error message view. */
    public ButtonCardBinding(@NonNull ConstraintLayout root, @NonNull MaterialTextView label, @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat buttonBar, @NonNull Button actionButton, @NonNull MaterialTextView errorMessage) {
        // Chaining first assigns all five final fields, which Java requires exactly once per
        // constructor, before the extra view is stored.
        this(root, label, icon, buttonBar, actionButton);
        this.errorMessage = errorMessage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
