package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that only forwards its three arguments to ViewDataBinding.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(int localFieldCount, View view, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
