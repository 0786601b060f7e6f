/*
 * Holds the views of a list item layout, including a nested PlaceholderBinding for an included
 * part. Callers reach the included views through includedLayout rather than through fields here.
 * The constructor stores each view as given and performs no lookup.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListingItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Three of the fields, divider, placeholder and separator, are kept as plain Views with no
     * more specific type.
     */
    @NonNull
    public final View divider;

    /**
     * A binding object rather than a view, standing for the included part of the layout.
     */
    @NonNull
    public final PlaceholderBinding includedLayout;

    @NonNull
    public final View placeholder;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    public ListingItemBinding(@NonNull ConstraintLayout root, @NonNull View divider, @NonNull PlaceholderBinding includedLayout, @NonNull View placeholder, @NonNull AppCompatImageView icon, @NonNull View separator, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.root = root;
        this.divider = divider;
        this.includedLayout = includedLayout;
        this.placeholder = placeholder;
        this.icon = icon;
        this.separator = separator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
