/*
 * Holds the views of a detail row: a title, a subtitle, an amount, two images, two dividers and
 * two extra labels, all inside a constraint-layout root. Each view arrives ready-made through the
 * constructor and is kept in a final field. getRoot returns the constraint layout so that the row
 * can be added to a parent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DetailRowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView amount;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * The argument order is root, title, subtitle, amount, icon, image, divider1, divider2,
     * label1, label2. Several arguments share a type, so swapping two text views still compiles
     * but wires the wrong view to the field.
     */
    public DetailRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView amount, @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView image, @NonNull View divider1, @NonNull View divider2,
            @NonNull AppCompatTextView label1, @NonNull AppCompatTextView label2) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.icon = icon;
        this.image = image;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.label1 = label1;
        this.label2 = label2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
