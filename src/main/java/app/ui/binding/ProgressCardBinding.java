/*
 * View binding for a card that shows a progress indicator above a message text. The indicator is a
 * nested ProgressIndicatorBinding, so its progress bar and icon are reached through that binding
 * rather than through fields here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressIndicatorBinding progressIndicator;

    @NonNull
    public final AppCompatTextView messageText;

    public ProgressCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressIndicatorBinding progressIndicator,
            @NonNull AppCompatTextView messageText) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout given as rootView, typed as View for the ViewBinding
        // interface.
        return rootView;
    }
}
