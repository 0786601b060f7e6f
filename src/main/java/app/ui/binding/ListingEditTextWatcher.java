/*
 * Inverse-binding listener for the search field. On each change it copies the field's text into
 * the view model's searchQuery, which ListingEditBindingImpl observes and writes back to the
 * views.
 */
package app.ui.binding;

import android.widget.TextView;

import app.usermanagement.viewmodel.VehicleSearchViewModel;

public final class ListingEditTextWatcher implements androidx.databinding.InverseBindingListener {
    public final ListingEditBindingImpl binding;

    public ListingEditTextWatcher(ListingEditBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        ListingEditBinding editBinding = this.binding;
        // getText is turned into a String because searchQuery holds strings. If the view model or
        // searchQuery is null, the text is dropped.
        String text = ((TextView) editBinding.editText).getText().toString();
        VehicleSearchViewModel viewModel = editBinding.viewModel;
        if (viewModel != null) {
            androidx.lifecycle.MutableLiveData<String> searchQuery = viewModel.searchQuery;
            if (searchQuery != null) {
                searchQuery.setValue(text);
            }
        }

    }
}
