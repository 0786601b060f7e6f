/*
 * Abstract ViewDataBinding base that only forwards the field count, view and component to the
 * superclass, in the superclass's own order.
 */
package app.ui.binding;

import android.view.View;

public abstract class BaseCardBinding extends androidx.databinding.ViewDataBinding {

    public BaseCardBinding(int localFieldCount, View view, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
