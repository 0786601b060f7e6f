package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings with one String variable; subclasses define how setText applies it.
 */
public abstract class StringValueBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public abstract void setText(String text);

    public String text;

    public StringValueBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
