/*
 * Holds the views of a time picker overlay: title, subtitle, caption, hint and error texts, a
 * number picker and a time picker, and two compose views. It also holds a scroll container, the
 * confirm and close buttons, layout pieces and an included chip filter binding. The constructor
 * stores each one and reserves a single local-field slot. The two getters return the number picker
 * and the footer compose view under other names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class TimePickerOverlayBinding extends androidx.databinding.ViewDataBinding {
    /**
     * A constant 0, assigned once in the static block.
     */
    public static final int CLASS_INIT;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final MaterialTextView caption;
    @NonNull
    public final ComposeView composeFooter;
    @NonNull
    public final ComposeView composeHeader;
    @NonNull
    public final ChipFilterBinding chips;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayoutCompat footer;
    @NonNull
    public final MaterialTextView hintText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final TimePicker timePicker;
    @NonNull
    public final MaterialTextView errorText;
    @NonNull
    public final NumberPicker numberPicker;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final MaterialTextView subtitle;
    @NonNull
    public final MaterialTextView title;

    static {
        CLASS_INIT = 0;
    }

    public TimePickerOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, MaterialTextView title,
            Barrier barrier, ImageButton closeButton, ConstraintLayout rootLayout, NumberPicker numberPicker,
            ComposeView composeHeader, LinearLayout contentLayout, MaterialTextView subtitle,
            MaterialTextView caption, ChipFilterBinding chips, LinearLayoutCompat footer, ComposeView composeFooter,
            ScrollView scrollContainer, MaterialButton confirmButton, View divider, MaterialTextView hintText,
            MaterialTextView errorText, TimePicker timePicker) {
        super(bindingComponent, view, 1);
        this.title = title;
        this.barrier = barrier;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.numberPicker = numberPicker;
        this.composeHeader = composeHeader;
        this.contentLayout = contentLayout;
        this.subtitle = subtitle;
        this.caption = caption;
        // chips is an included binding, not a view.
        this.chips = chips;
        this.footer = footer;
        this.composeFooter = composeFooter;
        this.scrollContainer = scrollContainer;
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.hintText = hintText;
        this.errorText = errorText;
        this.timePicker = timePicker;
    }

    /** The date wheel under its layout id (datePicker). */
    @NonNull
    public NumberPicker getDatePicker() {
        // Same object as the numberPicker field, so changes made through either name affect one
        // view.
        return numberPicker;
    }

    /**
     * The monthly options layout (layoutMonthly): the compose view under the pickers, shown in
     * their place while the monthly chip is checked (as DateTimePickerBinding.layoutMonthly).
     */
    @NonNull
    public ComposeView getLayoutMonthly() {
        // Returns composeFooter; composeHeader, the other compose view, is not returned by any
        // getter here.
        return composeFooter;
    }
}
