/*
 * Applies a pick from the lounge dialog. The tapped row index becomes the selected index in a copy
 * of the captured lounge state, and that copy goes to the host's view model. The chosen
 * ancillary's name is then written to the form's selectedOption view. ShowSelectionDialogListener
 * builds the dialog and this listener from one state, so rows and indexes line up.
 */
package app.activityresult;

import app.checkout3.AbstractCheckoutViewModel;
import app.ui.binding.AddressFormBinding;

import android.content.DialogInterface;

public final class SelectionDialogItemListener implements DialogInterface.OnClickListener {
    public final BaseCheckoutActivity2 host;
    public final AbstractCheckoutViewModel.LoungeState state;
    public final AddressFormBinding binding;

    public SelectionDialogItemListener(BaseCheckoutActivity2 host, AbstractCheckoutViewModel.LoungeState state, AddressFormBinding binding) {
        this.host = host;
        this.state = state;
        this.binding = binding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        int defaultInt = BaseCheckoutActivity2.DEFAULT_INT;
        AbstractCheckoutViewModel viewModel = (AbstractCheckoutViewModel) this.host.getViewModel();
        AbstractCheckoutViewModel.LoungeState state = this.state;
        // copy carries over every other field, including chosen date, minimum selectable date and
        // the children-allowed flag, and replaces only the index; tapping row 1 sends a state with
        // index 1.
        viewModel.onLoungeStateChanged(state.copy(state.getAdults(), state.getChildren(), index, state.getAllAncillaries(), state.getChildrenAllowed(), state.getMaxHoursBeforeCheckin(), state.getChosenDate(), state.getMinSelectableDate(), state.isVisible(), state.getType()));
        AddressFormBinding binding = this.binding;
        // index must be below the size of getAllAncillaries(), or get throws.
        String name = state.getAllAncillaries().get(index).getName();
        binding.selectedOption.setText(name);
    }
}
