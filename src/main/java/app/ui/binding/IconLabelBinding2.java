/*
 * Holds the views of a layout made of a ConstraintLayout root with an icon and a label, all handed
 * in by the caller. getRoot returns that root, so the binding works wherever a ViewBinding is
 * expected.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconLabelBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final ConstraintLayout rootLayout;

    public IconLabelBinding2(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView labelText) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
