/*
 * Base holder for a layout with one image, one MaterialButton and two MaterialTextViews.
 * Subclasses supply the views and implement the binding logic. It passes 0 to ViewDataBinding, so
 * it registers no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    public static final int dummy = 0;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The parameter order (image, button, first text, second text) is the order
     * ActionPanelBinding2 relies on when it hands over slots 1, 4, 3 and 2.
     */
    public ButtonBaseBinding(final DataBindingComponent bindingComponent, final View root, final AppCompatImageView imageView, final MaterialButton actionButton, final MaterialTextView titleText, final MaterialTextView subtitleText) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
