/*
 * Holds a constraint-layout root with a nested container, a plain text label and a material title,
 * all passed in already resolved, and getRoot returns the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ConstrainedTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView label;

    @NonNull
    public final MaterialTextView title;

    /**
     * The parameter order differs from the field order: title comes second, before container and
     * label. Callers must follow this signature, not the field list.
     */
    public ConstrainedTextBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView title,
            @NonNull ConstraintLayout container, @NonNull TextView label) {
        this.rootView = rootView;
        this.title = title;
        this.container = container;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
