/*
 * Holds a constraint-layout row with a title and a subtitle text view, both handed in ready-made,
 * and getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleSubtitleBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * The title comes before the subtitle in the arguments. Both have the same type, so swapping
     * them compiles but stores the wrong views.
     */
    public TitleSubtitleBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
