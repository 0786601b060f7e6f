package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Checks that four children exist but keeps only the root.
 */
public final class ImageTextBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ImageTextBinding3(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    /**
     * Children are checked in the fixed order below, so the exception names only the first missing
     * one, even when several are absent.
     */
    @NonNull
    public static ImageTextBinding3 bind(@NonNull View rootView) {
        // Each required child is checked in turn; id holds the first one that is missing
        int id = 2131428063;
        MaterialTextView label = ViewBindings.findChildViewById(rootView, 2131428063);
        if (label != null) {
            id = 2131428332;
            MaterialTextView loyal = ViewBindings.findChildViewById(rootView, 2131428332);
            if (loyal != null) {
                id = 2131428507;
                AppCompatImageView icon = ViewBindings.findChildViewById(rootView, 2131428507);
                if (icon != null) {
                    id = 2131429093;
                    AppCompatImageView separator = ViewBindings.findChildViewById(rootView, 2131429093);
                    if (separator != null) {
                        // The cast throws ClassCastException if rootView is not a
                        // ConstraintLayout.
                        return new ImageTextBinding3((ConstraintLayout) rootView);
                    }
                }
            }
        }
        // getResourceName turns the id into a readable name for the message; it throws if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
