/*
 * Declares the abstract data-binding class for layout_booking_summary_card. It holds four text
 * views, an item list and a Booking variable whose setter each concrete subclass implements. The
 * static inflate and bind methods resolve the concrete binding through ViewDataBinding with that
 * layout id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

public abstract class BookingDetailsBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView headerText;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final MaterialTextView priceText;

    @NonNull
    public final MaterialTextView subheaderText;

    public Booking booking;

    public BookingDetailsBinding(DataBindingComponent _bindingComponent, View _root,
                                 MaterialTextView headerText, MaterialTextView subheaderText,
                                 MaterialTextView priceText, MaterialTextView statusText,
                                 RecyclerView itemList) {
        // A local field count of 0 means no Observable fields are registered here. The constructor
        // takes subheaderText before priceText and statusText, which differs from the field order.
        super(_bindingComponent, _root, 0);
        this.headerText = headerText;
        this.statusText = statusText;
        this.itemList = itemList;
        this.priceText = priceText;
        this.subheaderText = subheaderText;
    }

    /**
     * Abstract, so the concrete binding decides how a new Booking is stored and when the views are
     * refreshed.
     */
    public abstract void setBooking(Booking booking);

    // Static members in the form generated binding classes have, keyed to layout layout_booking_summary_card.
    @NonNull
    public static BookingDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; attachToRoot true adds the inflated layout to
        // root.
        return ViewDataBinding.<BookingDetailsBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.layout_booking_summary_card, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BookingDetailsBinding bind(@NonNull View view) {
        return (BookingDetailsBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.soldevex.jp.R.layout.layout_booking_summary_card);
    }
}
