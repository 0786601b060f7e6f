/*
 * Inverse-binding listener that FormActivityBindingImpl attaches to its fifth field on a full
 * pass. It does nothing while the form has no view model or the cardNumber LiveData is null.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.ui.input.InputFieldTextKt;
import app.usermanagement.viewmodel.AddCardPaymentViewModel;

public final class FifthFieldWatcher implements InverseBindingListener {

   public final FormActivityBindingImpl binding;

   public FifthFieldWatcher(FormActivityBindingImpl binding) {
      this.binding = binding;
   }

   // Writes the fifth field's text back into the view model's card number.
   @Override
   public final void onChange() {
      FormActivityBinding formBinding = this.binding;
      String fifthFieldText = InputFieldTextKt.getTextString(formBinding.fifthField);
      AddCardPaymentViewModel viewModel = formBinding.viewModel;
      if (viewModel != null) {
         MutableLiveData<String> cardNumberLiveData = viewModel.cardNumber;
         if (cardNumberLiveData != null) {
            // The new value raises card number bit 8 in the binding, whose next pass writes it
            // back through setTextIfChanged.
            cardNumberLiveData.setValue(fifthFieldText);
         }
      }
   }
}
