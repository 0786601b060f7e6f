/*
 * Inverse-binding listener that FormActivityBindingImpl attaches to its second field on a full
 * pass. It does nothing while the form has no view model or the cvv LiveData is null.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.ui.input.InputFieldTextKt;
import app.usermanagement.viewmodel.AddCardPaymentViewModel;

public final class SecondFieldWatcher implements InverseBindingListener {

   public final FormActivityBindingImpl binding;

   public SecondFieldWatcher(FormActivityBindingImpl binding) {
      this.binding = binding;
   }

   // Writes the second field's text back into the view model's cvv.
   @Override
   public final void onChange() {
      FormActivityBinding formBinding = this.binding;
      String secondFieldText = InputFieldTextKt.getTextString(formBinding.secondField);
      AddCardPaymentViewModel viewModel = formBinding.viewModel;
      if (viewModel != null) {
         MutableLiveData<String> cvvLiveData = viewModel.cvv;
         if (cvvLiveData != null) {
            // The new value raises cvv bit 1 in the binding, whose next pass writes it back into
            // the second field through setTextIfChanged.
            cvvLiveData.setValue(secondFieldText);
         }
      }
   }
}
