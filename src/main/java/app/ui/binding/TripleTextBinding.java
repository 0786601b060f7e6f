/*
 * Abstract base holding three text views for a layout with no observed fields, as the 0 passed to
 * ViewDataBinding shows. Subclasses supply the binding steps, and DEFAULT_VALUE is fixed at 0 by
 * the static initializer.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;

    static {
        DEFAULT_VALUE = 0;
    }

    public TripleTextBinding(DataBindingComponent bindingComponent, View root,
            AppCompatTextView firstText, AppCompatTextView secondText,
            AppCompatTextView thirdText) {
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
