/*
 * Data-binding base for a layout with an icon image and a label, exposing the icon resource id as
 * its one variable. The subclass sets iconRes in setIcon and loads the drawable on rebind; the 0
 * passed up means no observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView labelView;

    public Integer iconRes;

    public IconTextBinding(DataBindingComponent component, View root, AppCompatImageView iconView, AppCompatTextView labelView) {
        super(component, root, 0);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setIcon(Integer iconRes);
}
