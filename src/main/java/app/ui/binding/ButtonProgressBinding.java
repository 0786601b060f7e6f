package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a button, a progress bar and a message view, fixed at construction, with no model field or
 * setter to rebind.
 */
public abstract class ButtonProgressBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageView;

    public ButtonProgressBinding(DataBindingComponent component, View parent, AppCompatButton actionButton2, ProgressBar progressBar2, TextView messageView2) {
        super(component, parent, 0);
        this.actionButton = actionButton2;
        this.progressBar = progressBar2;
        this.messageView = messageView2;
    }
}
