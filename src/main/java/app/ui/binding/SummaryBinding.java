/*
 * Holds the ProgressRecyclerBinding, BookingStatusBinding and CardImageTextBinding includes of one
 * layout as final fields set once by the constructor. The 2 passed up is the number of local field
 * slots subclasses can observe.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
    @NonNull
    public final ProgressRecyclerBinding summaryLeft;
    @NonNull
    public final BookingStatusBinding summaryRight;
    @NonNull
    public final CardImageTextBinding summaryFooter;

    public SummaryBinding(DataBindingComponent bindingComponent, View root, ProgressRecyclerBinding summaryLeft, BookingStatusBinding summaryRight, CardImageTextBinding summaryFooter) {
        super(bindingComponent, root, 2);
        this.summaryLeft = summaryLeft;
        this.summaryRight = summaryRight;
        this.summaryFooter = summaryFooter;
    }
}
