/*
 * Abstract base that passes a local field count, root and component to ViewDataBinding, taking
 * them in a different order than the superclass does.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    public PlaceholderBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
