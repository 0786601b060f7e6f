/*
 * Holds a constraint-layout root and its single title text, both passed in already found, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class TitleCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView title;

    public TitleCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the stored layout field itself, so callers can attach it to a parent.
        return rootView;
    }
}
