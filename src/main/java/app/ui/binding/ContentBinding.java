package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that forwards its three arguments to ViewDataBinding unchanged.
 */
public abstract class ContentBinding extends ViewDataBinding {
   public ContentBinding(int localFieldCount, View root, Object bindingComponent) {
      super(bindingComponent, root, localFieldCount);
   }
}
