/*
 * Abstract data-binding base for a booking status card. It holds the card's icon, badge, progress
 * bar, title and subtitle views plus the nested binding of an included receipt layout, and
 * declares one observed local field to ViewDataBinding, which the subclass uses for that include.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class BookingStatusBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView badgeView;
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;

    public BookingStatusBinding(androidx.databinding.DataBindingComponent component, View root,
                                @NonNull DriverBookingReceiptBinding statusInclude,
                                AppCompatImageView iconView, AppCompatImageView badgeView,
                                ProgressBar progressBar, @NonNull AppCompatTextView titleView,
                                @NonNull AppCompatTextView subtitleView) {
        super(component, root, 1);
        this.statusInclude = statusInclude;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // Found by plain id lookup on the root rather than passed in like the other views, so it
        // is null if the inflated layout has no view with that id anywhere in the tree.
        this.changePaymentMethod = root.findViewById(com.soldevex.jp.R.id.change_payment_method);
    }

    /**
     * The status card's change-payment-method link, shown for monthly bookings whose payment can be
     * edited.
     */
    @NonNull
    public final AppCompatTextView changePaymentMethod;

    @NonNull
    public final DriverBookingReceiptBinding statusInclude;
}
