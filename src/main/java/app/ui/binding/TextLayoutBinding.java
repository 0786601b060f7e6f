package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the message text and its container; the zero local field count means nothing here is
 * observed for changes.
 */
public abstract class TextLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialTextView messageText;

    public TextLayoutBinding(DataBindingComponent _bindingComponent, View _root, MaterialTextView MessageText, ConstraintLayout ContentLayout) {
        super(_bindingComponent, _root, 0);
        this.messageText = MessageText;
        this.contentLayout = ContentLayout;
    }
}
