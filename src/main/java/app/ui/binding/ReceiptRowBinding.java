package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain view holder with no dirty tracking; getRoot returns the ConstraintLayout passed first.
 */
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
     * Argument order differs from field order: root, caption, footnote, subtitle, leading icon,
     * trailing icon, bottom divider, top divider, title, value. The text views share one type, so
     * a swap still compiles.
     */
    public ReceiptRowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull View view, @NonNull View view2, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5) {
        this.rootLayout = constraintLayout;
        this.captionText = appCompatTextView;
        this.footnoteText = appCompatTextView2;
        this.subtitleText = appCompatTextView3;
        this.leadingIcon = appCompatImageView;
        this.trailingIcon = appCompatImageView2;
        this.dividerBottom = view;
        this.dividerTop = view2;
        this.titleText = appCompatTextView4;
        this.valueText = appCompatTextView5;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
