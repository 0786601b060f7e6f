/*
 * Inflates the bottom-sheet item layout and wraps its ConstraintLayout root together with an
 * action button and two text views. inflate looks up each required view by id and throws if one is
 * absent, naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.soldevex.jp.R;

public final class InflatedItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    public InflatedItemBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull AppCompatButton actionButton,
                                  @NonNull AppCompatTextView titleText,
                                  @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InflatedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root has no parent layout params until the caller adds
        // it.
        View root = inflater.inflate(R.layout.bottom_sheet_inflated_item, null, false);
        int id;
        // id holds the last id looked up, so breaking out of this block leaves the missing view's
        // id for the message below.
        missingId: {
            id = R.id.inflated_item_view;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.inflated_item_view_2;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.inflated_item_view_3;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only when all three views were found; the cast requires the layout root to
            // be a ConstraintLayout.
            return new InflatedItemBinding((ConstraintLayout) root, actionButton, titleText, subtitleText);
        }

        // Example: if inflated_item_view_2 is absent, the block breaks with id set to it. The
        // exception text is then the fixed prefix followed by that id's resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
