package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.booking.datepicker.DateSelectionController;
import app.checkout.ui2.DateSelectionFormatter;

/**
 * Base for a layout with a title and a subtitle text; subclasses fill both from a
 * DateSelectionController through a DateSelectionFormatter.
 */
public abstract class TwoTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    public DateSelectionFormatter formatter;
    public DateSelectionController viewModel;

    public abstract void setFormatter(DateSelectionFormatter dateSelectionFormatter);

    public abstract void setViewModel(DateSelectionController dateSelectionController);

    public TwoTextBinding(DataBindingComponent dataBindingComponent, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        // The 2 covers field ids 0 and 1, which PriceSummaryBinding handles in r().
        super(dataBindingComponent, view, 2);
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }
}
