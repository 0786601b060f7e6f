/*
 * Abstract data binding for a row made of a LinearLayout container holding one text label. The 0
 * passed up reserves no local-field slots, and the two views are only stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class TextRowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView label;

    public TextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                          LinearLayout container,
                          AppCompatTextView textView) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.label = textView;
    }
}
