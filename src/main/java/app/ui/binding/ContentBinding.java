package app.ui.binding;

import android.view.View;

import androidx.databinding.o_2;

/**
 * Abstract base that forwards its three arguments to o_2 unchanged.
 */
public abstract class ContentBinding extends o_2 {
   public ContentBinding(int localFieldCount, View root, Object bindingComponent) {
      super(localFieldCount, root, bindingComponent);
   }
}
