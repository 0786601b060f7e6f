/*
 * Applies a pick from the fast-track dialog. The tapped row index becomes the selected index in a
 * copy of the captured fast-track state, which is sent to the host's view model. The name of the
 * ancillary at that index is then shown in the form's selectedOption view.
 */
package app.activityresult;

import app.checkout3.AbstractCheckoutViewModel;
import app.ui.binding.AddressFormBinding;

import android.content.DialogInterface;

public final class DurationSelectionListener implements DialogInterface.OnClickListener {
    public final BaseCheckoutActivity2 host;
    public final AbstractCheckoutViewModel.FastTrackState state;
    public final AddressFormBinding binding;

    public DurationSelectionListener(BaseCheckoutActivity2 host, AbstractCheckoutViewModel.FastTrackState state, AddressFormBinding binding) {
        this.host = host;
        this.state = state;
        this.binding = binding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        int defaultInt = BaseCheckoutActivity2.DEFAULT_INT;
        AbstractCheckoutViewModel viewModel = (AbstractCheckoutViewModel) this.host.getViewModel();
        AbstractCheckoutViewModel.FastTrackState state = this.state;
        // copy keeps adults, children, the ancillary list, visibility and type, and swaps only the
        // index. Tapping row 2, for example, sends a state whose index is 2.
        viewModel.onFastTrackStateChanged(state.copy(state.getAdults(), state.getChildren(), index, state.getAllAncillaries(), state.isVisible(), state.getType()));
        AddressFormBinding binding = this.binding;
        // The name comes from the captured state's list, so index must be below its size or get
        // throws; rows must follow this list's order.
        String name = state.getAllAncillaries().get(index).getName();
        binding.selectedOption.setText(name);
    }
}
