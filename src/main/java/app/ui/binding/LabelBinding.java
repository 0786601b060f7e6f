/*
 * Abstract binding that exposes one text view, labelText. It reserves no observable local fields,
 * so no LiveData or observable can be registered through field ids.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

   @NonNull
   public final AppCompatTextView labelText;

   public LabelBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView labelText) {
      super(bindingComponent, root, 0);
      this.labelText = labelText;
   }
}
