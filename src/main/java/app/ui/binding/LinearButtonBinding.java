package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds a button and a label. contentLayout is a second LinearLayout, kept apart from root.
 */
public final class LinearButtonBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final LinearLayout root;

    /**
     * Both LinearLayouts bind by position: the first is root and the second is contentLayout.
     */
    public LinearButtonBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatButton appCompatButton, @NonNull LinearLayout linearLayout2, @NonNull AppCompatTextView appCompatTextView) {
        this.root = linearLayout;
        this.button = appCompatButton;
        this.contentLayout = linearLayout2;
        this.labelText = appCompatTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
