package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds four icons and a label. getRoot() returns the outer LinearLayout.
 */
public final class IconListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatImageView iconCenter;
    @NonNull
    public final AppCompatImageView iconLeft;
    @NonNull
    public final AppCompatImageView iconRight;
    @NonNull
    public final AppCompatImageView iconTrailing;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The four image views bind by position as left, right, center, trailing, which differs from
     * the field order. Swapping any two compiles but binds the wrong view.
     */
    public IconListBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout linearLayout2, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView appCompatImageView4) {
        this.root = linearLayout;
        this.iconLeft = appCompatImageView;
        this.contentLayout = linearLayout2;
        this.iconRight = appCompatImageView2;
        this.iconCenter = appCompatImageView3;
        this.labelText = appCompatTextView;
        this.iconTrailing = appCompatImageView4;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
