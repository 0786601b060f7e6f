package app.ui.binding;

import android.view.View;

import androidx.databinding.o_2;

/**
 * Abstract base that forwards its arguments to o_2 as given. includeIndex is fixed at 0.
 */
public abstract class FooterBinding extends o_2 {

   public static final int includeIndex = 0;

   public FooterBinding(int localFieldCount, View root, Object bindingComponent) {
      super(localFieldCount, root, bindingComponent);
   }
}
