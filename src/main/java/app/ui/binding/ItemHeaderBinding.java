/*
 * View binding holding a header's root layout, its inner content layout and its title text, with
 * getRoot returning the outer layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemHeaderBinding implements ViewBinding
{
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * The argument order is root, content, title, so swapping the two ConstraintLayouts compiles
     * but binds the wrong views.
     */
    public ItemHeaderBinding(@NonNull final ConstraintLayout root, @NonNull final ConstraintLayout contentLayout, @NonNull final MaterialTextView titleText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return (View)this.root;
    }

}
