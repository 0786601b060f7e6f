package app.ui.binding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;


public final class PickerDialogBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final AppCompatButton cancelButton;
   @NonNull
   public final AppCompatButton confirmButton;
   @NonNull
   public final NumberPicker numberPicker;
   @NonNull
   public final ConstraintLayout rootLayout;

   /**
    * The parameter order is root, confirm, picker, cancel, which differs from the field order.
    * Both buttons are AppCompatButton, so swapping them still compiles.
    */
   public PickerDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton confirmButton, @NonNull NumberPicker numberPicker, @NonNull AppCompatButton cancelButton) {
      this.rootLayout = rootLayout;
      this.confirmButton = confirmButton;
      this.numberPicker = numberPicker;
      this.cancelButton = cancelButton;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return (View)this.rootLayout;
   }
}
