/*
 * Base holder for the booking-dates layout's views: one included IconTextsBinding, an action
 * button, four icons and five labels, all stored as given. Subclasses implement the binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DatesBaseBinding extends ViewDataBinding {

    public static final int dummy = 0;

    @NonNull
    public final IconTextsBinding datesInclude;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelFive;

    public DatesBaseBinding(final DataBindingComponent bindingComponent, final View root, final IconTextsBinding datesInclude, final AppCompatButton actionButton, final AppCompatImageView iconOne, final AppCompatImageView iconTwo, final AppCompatImageView iconThree, final AppCompatImageView iconFour, final AppCompatTextView labelOne, final AppCompatTextView labelTwo, final AppCompatTextView labelThree, final AppCompatTextView labelFour, final AppCompatTextView labelFive) {
        // Passes 1 to ViewDataBinding to reserve one observable local field. BookingDatesBinding's
        // onFieldChange treats that slot, id 0, as datesInclude, so changes inside the include
        // reach it.
        super(bindingComponent, root, 1);
        this.datesInclude = datesInclude;
        this.actionButton = actionButton;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
}
