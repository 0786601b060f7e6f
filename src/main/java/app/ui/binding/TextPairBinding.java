package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.booking.datepicker.DateSelectionController;
import app.checkout.ui2.DateSelectionFormatter;

/**
 * Base for two text views driven by a formatter, a date selection controller and a subtitle. Its
 * one local field is the controller's end-date LiveData, as used by DateTextBinding.
 */
public abstract class TextPairBinding extends ViewDataBinding {
    public DateSelectionFormatter mFormatter;
    public DateSelectionController mViewModel;
    public String mSubtitle;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;

    public TextPairBinding(DataBindingComponent bindingComponent, View root,
            AppCompatTextView firstText, AppCompatTextView secondText) {
        super(bindingComponent, root, 1);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setFormatter(DateSelectionFormatter formatter);

    public abstract void setViewModel(DateSelectionController viewModel);

    public abstract void setSubtitle(String subtitle);
}
