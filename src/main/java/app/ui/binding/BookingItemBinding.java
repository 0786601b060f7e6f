/*
 * Abstract data-binding holder for one booking row: it keeps the row's icon, three text views,
 * root layout and one included binding, and leaves it to a concrete subclass to apply a Booking to
 * those views through setBooking.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

public abstract class BookingItemBinding extends ViewDataBinding {

    public Booking booking;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final MaterialTextView subtitleView;

    @NonNull
    public final MaterialTextView priceView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SingleTextBinding4 includeBinding;

    public BookingItemBinding(DataBindingComponent component, View parent, AppCompatImageView iconView, MaterialTextView titleView, MaterialTextView subtitleView, MaterialTextView priceView, ConstraintLayout rootLayout, SingleTextBinding4 singleTextBinding4) {
        // The 1 is the number of observable slots this binding tracks, so a concrete subclass can
        // register exactly one observable, under local field id 0.
        super(component, parent, 1);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.rootLayout = rootLayout;
        this.includeBinding = singleTextBinding4;
    }

    /**
     * Abstract, so how a Booking reaches the views is up to the subclass; nothing in this class
     * assigns the public booking field.
     */
    public abstract void setBooking(Booking modelBooking);
}
