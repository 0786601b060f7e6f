package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that forwards its arguments to ViewDataBinding as given. includeIndex is fixed at 0.
 */
public abstract class FooterBinding extends ViewDataBinding {

   public static final int includeIndex = 0;

   public FooterBinding(int localFieldCount, View root, Object bindingComponent) {
      super(bindingComponent, root, localFieldCount);
   }
}
