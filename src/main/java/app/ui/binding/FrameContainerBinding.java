/*
 * An abstract data binding for a frame layout that wraps one included booking-details section,
 * reachable through the nested content binding. Its static inflate method creates an instance from
 * layout row_booking_card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final BookingDetailsBinding3 content;

    public FrameContainerBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout frame,
            BookingDetailsBinding3 content) {
        // One observable local field is reserved for a subclass.
        super(_bindingComponent, _root, 1);
        this.frame = frame;
        this.content = content;
    }

    // Static member in the form generated binding classes have, keyed to layout row_booking_card.
    @NonNull
    public static FrameContainerBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Always uses the default binding component. attachToRoot decides whether the inflated
        // frame is added to root at once.
        return ViewDataBinding.<FrameContainerBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_booking_card, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
