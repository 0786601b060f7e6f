/*
 * An abstract data binding for a cancel-booking form with a title, an auto-complete input, a hint,
 * an error line, a container and an action button. A subclass implements setViewModel for a
 * CancelBookingViewModel. Callers can also set the public cost, currency and payout fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

import app.ui.dispatch.CancelBookingViewModel;

public abstract class FormBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final MaterialAutoCompleteTextView input;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final MaterialTextView hint;
    @NonNull
    public final MaterialTextView error;

    /**
     * The view model is null until something assigns it, and nothing in this class sets it.
     */
    public CancelBookingViewModel viewModel;

    /** The refund's totals, which the cancel-booking dialog hands the binding; no view of the form binds them. */
    public Object cost;
    public String currency;
    public Object payout;

    public FormBinding(DataBindingComponent _bindingComponent, View _root, AppCompatButton button,
            MaterialTextView title, MaterialAutoCompleteTextView input,
            LinearLayoutCompat container, MaterialTextView hint,
            MaterialTextView error) {
        // One observable local field is reserved for a subclass to watch.
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.title = title;
        this.input = input;
        this.container = container;
        this.hint = hint;
        this.error = error;
    }

    public abstract void setViewModel(@Nullable CancelBookingViewModel viewModel);
}
