/*
 * Inverse-binding listener that reads the input form's current text and writes it into the view
 * model's searchQuery. ListingEditBindingImpl installs it on the form during a full rebind.
 */
package app.ui.binding;

import app.usermanagement.viewmodel.VehicleSearchViewModel;
import inputbinding.InputFormBindings;

public final class ListingEditDropdownWatcher implements androidx.databinding.InverseBindingListener {
    public final ListingEditBindingImpl binding;

    public ListingEditDropdownWatcher(ListingEditBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        ListingEditBinding editBinding = this.binding;
        String text = InputFormBindings.getFormText(editBinding.inputForm);
        VehicleSearchViewModel viewModel = editBinding.viewModel;
        // With no view model or no searchQuery, the edit is dropped.
        if (viewModel != null) {
            androidx.lifecycle.MutableLiveData<String> searchQuery = viewModel.searchQuery;
            if (searchQuery != null) {
                searchQuery.setValue(text);
            }
        }

    }
}
