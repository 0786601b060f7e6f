/*
 * Holds references to eleven views of one layout: the root ConstraintLayout, three text views,
 * four AppCompatButtons, a LinearLayout, an AppBarLayout and a Toolbar. The constructor only
 * assigns what it is given, with no lookup or null check. The caller must therefore pass views
 * already found in the inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatButton backButton;

    @NonNull
    public final AppCompatButton nextButton;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments are matched by position only. Four parameters share the AppCompatButton type and
     * three share the text view type, so swapping two of them still compiles but binds the wrong
     * view.
     */
    public ToolbarBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView titleText, @NonNull AppCompatButton backButton, @NonNull AppCompatButton nextButton, @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton saveButton, @NonNull LinearLayout footer, @NonNull AppBarLayout appBar, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView captionText, @NonNull Toolbar toolbar) {
        this.root = root;
        this.titleText = titleText;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.footer = footer;
        this.appBar = appBar;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root, the outermost view of the layout.
        return root;
    }
}
