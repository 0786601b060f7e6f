/*
 * Typed holder for a row layout: an outer linear layout, a nested content layout, four image views
 * and a label, all supplied already found. getRoot returns the outer layout so the row can be
 * attached or used as content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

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
     * Parameter order differs from field order, so callers must pass views by position: root, left
     * icon, content layout, right icon, center icon, label, then trailing icon.
     */
    public IconListBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView iconLeft, @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView iconRight, @NonNull AppCompatImageView iconCenter, @NonNull AppCompatTextView labelText, @NonNull AppCompatImageView iconTrailing) {
        this.root = root;
        this.iconLeft = iconLeft;
        this.contentLayout = contentLayout;
        this.iconRight = iconRight;
        this.iconCenter = iconCenter;
        this.labelText = labelText;
        this.iconTrailing = iconTrailing;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
