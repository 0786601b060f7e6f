/*
 * Holds direct references to the views of a card row laid out in a ConstraintLayout: an end
 * guideline, two icons, and title and subtitle text views. The constructor only stores what it is
 * given, so every field is fixed once the binding exists.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class CardItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final AppCompatImageView primaryIcon;
    @NonNull
    public final AppCompatImageView secondaryIcon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    public CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineEnd, @NonNull AppCompatImageView primaryIcon, @NonNull AppCompatImageView secondaryIcon, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.guidelineEnd = guidelineEnd;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same ConstraintLayout that was passed in as rootView, so attaching getRoot()
        // attaches the whole row with all five child views.
        return rootView;
    }
}
