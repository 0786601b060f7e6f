package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base for bindings that expose a button, an icon, a container and a title. All four are final and
 * assigned once in the constructor.
 */
public abstract class ButtonImageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView titleView;

    public ButtonImageBinding(androidx.databinding.DataBindingComponent component, View root,
                              AppCompatButton actionButton, AppCompatImageView iconView,
                              LinearLayout container, AppCompatTextView titleView) {
        // Passes 0. ActionPanelBinding's r() handles no localFieldId at all.
        super(component, root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
    }
}
