/*
 * Inverse-binding listener that FormActivityBindingImpl attaches to its third field on a full
 * pass. It does nothing while the form has no view model or the expiryDate LiveData is null.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.ui.input.InputFieldTextKt;
import app.usermanagement.viewmodel.AddCardPaymentViewModel;

public final class ThirdFieldWatcher implements InverseBindingListener {

   public final FormActivityBindingImpl binding;

   public ThirdFieldWatcher(FormActivityBindingImpl binding) {
      this.binding = binding;
   }

   // Writes the third field's text back into the view model's expiry date.
   @Override
   public final void onChange() {
      FormActivityBinding formBinding = this.binding;
      String thirdFieldText = InputFieldTextKt.getTextString(formBinding.thirdField);
      AddCardPaymentViewModel viewModel = formBinding.viewModel;
      if (viewModel != null) {
         MutableLiveData<String> expiryDateLiveData = viewModel.expiryDate;
         if (expiryDateLiveData != null) {
            // The new value raises expiry date bit 4 in the binding, whose next pass writes it
            // back into the third field through setTextIfChanged.
            expiryDateLiveData.setValue(thirdFieldText);
         }
      }
   }
}
