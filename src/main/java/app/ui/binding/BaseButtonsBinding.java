package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a back button, two action buttons and two texts. It observes no fields and only exposes
 * the views.
 */
public abstract class BaseButtonsBinding extends androidx.databinding.ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Primary and secondary share a type, as do title and subtitle. Swapping either pair compiles
     * but wires the wrong view.
     */
    public BaseButtonsBinding(
            androidx.databinding.DataBindingComponent component,
            View view,
            AppCompatImageButton backButton,
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            MaterialTextView titleText,
            MaterialTextView subtitleText
    ) {
        super(component, view, 0);
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
