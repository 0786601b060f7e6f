/*
 * Holds a constraint root, two divider views and three text views of a row layout. The constructor
 * stores them as given, and getRoot returns the root as a plain View.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LabelsBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView valueText;

    public LabelsBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider, @NonNull View bottomDivider, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
