/*
 * Typed holder for a constraint-layout section with a button and two text views, all passed in
 * already found. getRoot hands back the constraint layout, so the section can be attached or used
 * as content.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintButtonBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Each argument is stored as is, with no lookup or null check, so callers must supply real
     * views to meet the NonNull fields.
     */
    public ConstraintButtonBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton button, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView) {
        this.root = root;
        this.button = button;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
