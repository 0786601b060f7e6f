/*
 * Base binding for a duration section with a LinearLayoutCompat root and a DateSelectionController
 * set through the abstract setViewModel. Two local field slots are reserved for observables that
 * the subclass registers.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.booking.datepicker.DateSelectionController;

public abstract class LayoutCheckoutDetailsDurationBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * Null until setViewModel or a direct assignment sets it.
     */
    public DateSelectionController viewModel;

    public LayoutCheckoutDetailsDurationBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat rootLayout) {
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(DateSelectionController viewModel);

}
