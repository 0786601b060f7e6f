/*
 * Inverse-binding listener that FormActivityBindingImpl attaches to its fourth field on a full
 * pass. It does nothing while the form has no view model or the cardholderName LiveData is null.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.ui.input.InputFieldTextKt;
import app.usermanagement.viewmodel.AddCardPaymentViewModel;

public final class FourthFieldWatcher implements InverseBindingListener {

   public final FormActivityBindingImpl binding;

   public FourthFieldWatcher(FormActivityBindingImpl binding) {
      this.binding = binding;
   }

   // Writes the fourth field's text back into the view model's cardholder name.
   @Override
   public final void onChange() {
      FormActivityBinding formBinding = this.binding;
      String fourthFieldText = InputFieldTextKt.getTextString(formBinding.fourthField);
      AddCardPaymentViewModel viewModel = formBinding.viewModel;
      if (viewModel != null) {
         MutableLiveData<String> cardholderNameLiveData = viewModel.cardholderName;
         if (cardholderNameLiveData != null) {
            // The new value raises cardholder name bit 16 in the binding, whose next pass writes
            // it back into the fourth field through setTextIfChanged.
            cardholderNameLiveData.setValue(fourthFieldText);
         }
      }
   }
}
