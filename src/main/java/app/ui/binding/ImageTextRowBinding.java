/*
 * Holds the root ConstraintLayout of a row with two images and two texts, and returns that root
 * from getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView primaryImage;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView secondaryImage;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The parameter order differs from the field order: both images come before titleText and
     * subtitleText, so callers must pass them in this order.
     */
    public ImageTextRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView primaryImage, @NonNull AppCompatImageView secondaryImage, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
