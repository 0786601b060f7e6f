package app.ui.binding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Plain holder for the picker dialog's views, all marked non-null and fixed once constructed.
 */
public final class DateTimePickerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton positiveButton;
    @NonNull
    public final DatePicker datePicker;
    @NonNull
    public final AppCompatButton negativeButton;
    @NonNull
    public final TimePicker timePicker;

    /**
     * positiveButton and negativeButton share a type, so passing them in swapped order compiles
     * but exchanges their roles.
     */
    public DateTimePickerBinding2(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton positiveButton, @NonNull DatePicker datePicker, @NonNull AppCompatButton negativeButton, @NonNull TimePicker timePicker) {
        this.rootLayout = rootLayout;
        this.positiveButton = positiveButton;
        this.datePicker = datePicker;
        this.negativeButton = negativeButton;
        this.timePicker = timePicker;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
