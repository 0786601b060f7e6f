/*
 * Plain view binding for an expandable row, holding a ConstraintLayout root, an ExpandableLayout,
 * arrow and check icons, and title and value texts, all stored as given. It has no dirty flags, no
 * variables and no rebinds: the fields only give access to the views, and getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.soldevex.common.ui.widget.ExpandableLayout;

import androidx.viewbinding.ViewBinding;

public final class ExpandableItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ExpandableLayout expandableLayout;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final AppCompatImageView checkIcon;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView valueText;

    public ExpandableItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ExpandableLayout expandableLayout,
            @NonNull AppCompatImageView arrowIcon,
            @NonNull AppCompatImageView checkIcon,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView valueText) {
        this.root = root;
        this.expandableLayout = expandableLayout;
        this.arrowIcon = arrowIcon;
        this.checkIcon = checkIcon;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same ConstraintLayout that was passed as root, typed as View for the
        // ViewBinding interface.
        return root;
    }
}
