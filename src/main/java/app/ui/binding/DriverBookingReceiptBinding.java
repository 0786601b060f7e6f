package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_driver_booking_receipt (the receipt row included in the booking status
 * card): its title and subtitle text views; nothing observable is watched.
 */
public abstract class DriverBookingReceiptBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    public DriverBookingReceiptBinding(DataBindingComponent component, View root,
            AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(component, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
