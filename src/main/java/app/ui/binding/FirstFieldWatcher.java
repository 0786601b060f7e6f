/*
 * Inverse-binding listener that FormActivityBindingImpl attaches to its first field on a full
 * pass. It does nothing while the form has no view model or the postcode LiveData is null.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.ui.input.InputFieldTextKt;
import app.usermanagement.viewmodel.AddCardPaymentViewModel;

public final class FirstFieldWatcher implements InverseBindingListener {

   public final FormActivityBindingImpl binding;

   public FirstFieldWatcher(FormActivityBindingImpl binding) {
      this.binding = binding;
   }

   // Writes the first field's text back into the view model's postcode.
   @Override
   public final void onChange() {
      FormActivityBinding formBinding = this.binding;
      String firstFieldText = InputFieldTextKt.getTextString(formBinding.firstField);
      AddCardPaymentViewModel viewModel = formBinding.viewModel;
      if (viewModel != null) {
         MutableLiveData<String> postcodeLiveData = viewModel.postcode;
         if (postcodeLiveData != null) {
            // LiveData.setValue must run on the main thread. The new value raises postcode bit 2
            // in the binding, and the next pass writes it back through setTextIfChanged.
            postcodeLiveData.setValue(firstFieldText);
         }
      }
   }
}
