package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a summary row with left, right and footer included bindings.
 */
public abstract class SummaryBinding extends ViewDataBinding {
    @NonNull
    public final ProgressRecyclerBinding summaryLeft;
    @NonNull
    public final BookingStatusBinding summaryRight;
    @NonNull
    public final CardImageTextBinding summaryFooter;

    public SummaryBinding(DataBindingComponent bindingComponent, View root, ProgressRecyclerBinding summaryLeft2, BookingStatusBinding summaryRight2, CardImageTextBinding summaryFooter2) {
        // Reserves two observed slots.
        super(bindingComponent, root, 2);
        this.summaryLeft = summaryLeft2;
        this.summaryRight = summaryRight2;
        this.summaryFooter = summaryFooter2;
    }
}
