/*
 * Runnable that rebuilds a card's input area: it swaps in a list of NewInputField views, makes
 * each one editable or read-only with a fixed text colour, and then posts a labels list to the
 * view model's extras. Every value is captured at construction, so the work can be queued and run
 * later.
 */
package app.booking.charging;

import androidx.core.content.ContextCompat;

import app.ui.binding.ButtonCardBinding;
import app.ui.dispatch.DriverBookingDetailsViewModel;

import com.soldevex.common.ui.widget.NewInputField;

import java.util.ArrayList;
import java.util.List;

public final class InputFieldsUpdater implements Runnable {
    public final ButtonCardBinding binding;
    /**
     * Must hold only NewInputField instances; run() casts each element and throws
     * ClassCastException otherwise.
     */
    public final ArrayList fields;
    public final DriverBookingDetailsViewModel presenter;
    public final List labels;
    public final boolean enabled;

    public InputFieldsUpdater(ButtonCardBinding binding, ArrayList newFields, DriverBookingDetailsViewModel presenter, List labels, boolean enabled) {
        this.binding = binding;
        this.fields = newFields;
        this.presenter = presenter;
        this.labels = labels;
        this.enabled = enabled;
    }

    /** The fields as the binder builds them (a mapped labels); copied into the labels run() walks. */
    public InputFieldsUpdater(ButtonCardBinding binding, List newFields, DriverBookingDetailsViewModel presenter, List labels, boolean enabled) {
        this(binding, new ArrayList(newFields), presenter, labels, enabled);
    }

    @Override // java.lang.Runnable
    public final void run() {
        ButtonCardBinding buttonCardBinding = this.binding;
        // Clearing first detaches the old children, so running the same updater again re-adds each
        // field once instead of duplicating it or failing on a view that already has a parent.
        buttonCardBinding.inputs.removeAllViews();
        for (NewInputField newInputField : (ArrayList<NewInputField>) this.fields) {
            buttonCardBinding.inputs.addView(newInputField);
            newInputField.getEditTextView$core_prodRelease().setEnabled(this.enabled);
            newInputField.getEditTextView$core_prodRelease().setTextColor(ContextCompat.getColor(newInputField.getContext(), 2131101321));
        }
        // Posted only after every field is attached and styled.
        this.presenter.holidayExtraViewModelImpl.getExtras().postValue(this.labels);
    }
}
