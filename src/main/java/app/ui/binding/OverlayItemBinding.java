/*
 * Plain view holder for an overlay row rather than a data binding. It keeps the root layout and
 * title view passed to its constructor, and returns the root through RootViewProvider.getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.RootViewProvider;

public final class OverlayItemBinding implements RootViewProvider {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleView;

    public OverlayItemBinding(@NonNull ConstraintLayout rootView2, @NonNull AppCompatTextView titleView2, @NonNull AppCompatTextView subtitleView, @NonNull AppCompatTextView priceView, @NonNull AppCompatImageView iconView) {
        this.rootLayout = rootView2;
        this.titleView = titleView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout given to the constructor, so callers attach or measure that
        // one view.
        return this.rootLayout;
    }
}
