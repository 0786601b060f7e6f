/*
 * Checks that a layout's root holds two text views and two images with the required ids, then
 * keeps only the root ConstraintLayout. The lookups make a mismatched tree fail early with an
 * error that names the first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import com.soldevex.jp.R;

public final class ImageTextBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ImageTextBinding3(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public static ImageTextBinding3 bind(@NonNull View rootView) {
        // Each required child is checked in turn; id holds the first one that is missing
        int id = R.id.label_2;
        MaterialTextView label = ViewBindings.findChildViewById(rootView, R.id.label_2);
        if (label != null) {
            id = R.id.loyal;
            MaterialTextView loyal = ViewBindings.findChildViewById(rootView, R.id.loyal);
            if (loyal != null) {
                id = R.id.icon_3;
                AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon_3);
                if (icon != null) {
                    id = R.id.separator_3;
                    AppCompatImageView separator = ViewBindings.findChildViewById(rootView, R.id.separator_3);
                    if (separator != null) {
                        // Only the root is kept; the views found above are dropped, and the cast
                        // requires the bound view to be a ConstraintLayout.
                        return new ImageTextBinding3((ConstraintLayout) rootView);
                    }
                }
            }
        }
        // Example: if label_2 and loyal are found but icon_3 is not, id still holds icon_3 and the
        // message names it; separator_3 is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
