package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.f_2;
import androidx.databinding.o_2;

/**
 * Abstract holder for one text view, assigned once in the constructor.
 */
public abstract class LabelBinding extends o_2 {

   @NonNull
   public final AppCompatTextView labelText;

   public LabelBinding(f_2 bindingComponent, View root, AppCompatTextView labelText) {
      super(0, root, bindingComponent);
      this.labelText = labelText;
   }
}
