/*
 * Holds the views of a receipt row in a ConstraintLayout root: leading and trailing icons, two
 * divider views, and text views for title, subtitle, caption, value and footnote. The caller
 * passes every view in, and getRoot returns the root so the row can serve as a ViewBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ReceiptRowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final AppCompatTextView footnoteText;
    @NonNull
    public final AppCompatImageView leadingIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView trailingIcon;
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * The argument order differs from the field order: dividerBottom comes before dividerTop, and
     * titleText and valueText come last. Swapped arguments of the same type still compile but bind
     * the wrong views.
     */
    public ReceiptRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView footnoteText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView leadingIcon, @NonNull AppCompatImageView trailingIcon, @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText) {
        this.rootLayout = rootLayout;
        this.captionText = captionText;
        this.footnoteText = footnoteText;
        this.subtitleText = subtitleText;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
