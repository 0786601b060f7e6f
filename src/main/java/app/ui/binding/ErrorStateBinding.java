/*
 * Holds the views of an error screen: a retry button and four text views inside a ConstraintLayout
 * root, which getRoot returns. Nothing is bound or observed; callers read the fields and set text
 * or listeners on them directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ErrorStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatButton retryButton;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The parameter order differs from the field order. Callers must pass the root, retry button,
     * title, subtitle, message and then the action text.
     */
    public ErrorStateBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton retryButton,
                              @NonNull AppCompatTextView titleText,
                                     @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView messageText,
            @NonNull AppCompatTextView actionText) {
        this.rootLayout = rootLayout;
        this.actionText = actionText;
        this.messageText = messageText;
        this.retryButton = retryButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
