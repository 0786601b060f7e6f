/*
 * Opens a list dialog of lounge ancillary names when the view is clicked. The picked row goes to a
 * SelectionDialogItemListener built with the same host, state and binding. Because one captured
 * state supplies both the names and the listener, row positions match indexes into
 * getAllAncillaries().
 */
package app.activityresult;

import app.ancillary.Ancillary;
import app.checkout3.AbstractCheckoutViewModel;
import app.ui.binding.AddressFormBinding;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ShowSelectionDialogListener implements View.OnClickListener {
    public final BaseCheckoutActivity2 host;
    public final AbstractCheckoutViewModel.LoungeState state;
    public final AddressFormBinding binding;

    public ShowSelectionDialogListener(BaseCheckoutActivity2 host, AbstractCheckoutViewModel.LoungeState state, AddressFormBinding binding) {
        this.host = host;
        this.state = state;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int defaultInt = BaseCheckoutActivity2.DEFAULT_INT;
        BaseCheckoutActivity2 host;
        // The host is the dialog's context; requireNonNull throws NullPointerException at click
        // time if it is null.
        Context context = Objects.requireNonNull(host = this.host);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AbstractCheckoutViewModel.LoungeState state = this.state;
        Iterable allAncillaries = state.getAllAncillaries();
        // collectionSizeOrDefault only sets the initial capacity: the size when the iterable is a
        // Collection, otherwise 10. It never limits how many names are added.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(allAncillaries, 10));
        Iterator it = allAncillaries.iterator();
        // Names are added in iteration order, which fixes each row's index.
        while (it.hasNext()) {
            list.add(((Ancillary) it.next()).getName());
        }
        // A fresh dialog is built on every click, and its listener holds the state captured at
        // construction, not any newer state in the view model.
        builder.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, list), new SelectionDialogItemListener(host, state, binding)).show();
    }
}
