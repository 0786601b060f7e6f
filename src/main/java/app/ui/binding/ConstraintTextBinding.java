/*
 * Holds view-binding references for a ConstraintLayout root with an included toolbar binding and a
 * title text view, and returns the ConstraintLayout from getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ConstraintTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ToolbarBinding headerLayout;

    @NonNull
    public final MaterialTextView titleText;

    public ConstraintTextBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding toolbar,
                                 @NonNull MaterialTextView textView) {
        // Stored by position: toolbar becomes headerLayout and textView becomes titleText.
        this.root = rootView;
        this.headerLayout = toolbar;
        this.titleText = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
