/*
 * Base binding for a header with a title text and an included badge binding; it reserves one
 * observable slot that subclasses use to watch badgeInclude.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    @NonNull
    public final StringValueBinding badgeInclude;

    @NonNull
    public final AppCompatTextView titleText;

    public BadgeHeaderBinding(DataBindingComponent bindingComponent, View root, StringValueBinding badgeInclude, AppCompatTextView titleText) {
        // The one local field is used by BadgeDetailBinding as slot 0 for the badge child.
        super(bindingComponent, root, 1);
        this.badgeInclude = badgeInclude;
        this.titleText = titleText;
    }

}
