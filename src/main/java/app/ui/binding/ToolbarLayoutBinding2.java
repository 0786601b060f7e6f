/*
 * Holds the views of a layout with a toolbar, a content area, a message, a retry button, an icon
 * and a nested ImageTextBinding2, all handed in by the caller and stored as final fields. getRoot
 * returns the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarLayoutBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * This is a nested binding object rather than a view; the views of that part of the layout are
     * reached through it.
     */
    @NonNull
    public final ImageTextBinding2 emptyStateBinding;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatButton retryButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments are positional: retryButton is the sixth and iconView the eighth. Swapping them
     * with the same-typed fifth and fourth arguments compiles but binds the wrong views.
     */
    public ToolbarLayoutBinding2(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView messageText, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatButton appCompatButton, @NonNull AppCompatButton retryButton, @NonNull ImageTextBinding2 imageTextBinding2, @NonNull AppCompatImageView iconView, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.retryButton = retryButton;
        this.emptyStateBinding = imageTextBinding2;
        this.iconView = iconView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
