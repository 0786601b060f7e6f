package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding that keeps every view and included binding of the layout in final fields, assigned
 * once in the constructor.
 */
public abstract class CheckoutToolbarBinding extends ViewDataBinding {
    public static final int VIEW_ID = 0;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ButtonCardBinding buttonCard;
    @NonNull
    public final ButtonCardBinding2 buttonCardTwo;
    @NonNull
    public final WidgetCardBinding widgetCard;
    @NonNull
    public final WidgetCardBinding widgetCardThree;
    @NonNull
    public final WidgetCardBinding widgetCardTwo;
    @NonNull
    public final BookingBinding booking;
    @NonNull
    public final BookingDetailsBinding bookingDetails;
    @NonNull
    public final BookingItemBinding bookingItem;
    @NonNull
    public final IconTextBaseBinding iconText;
    @NonNull
    public final SingleTextBinding2 singleTextTwo;
    @NonNull
    public final SingleTextBinding3 singleText;
    @NonNull
    public final ThreeLabelBinding threeLabel;
    @NonNull
    public final AppCompatTextView titleTextView;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LabelBaseBinding labelBase;
    @NonNull
    public final PriceDetailsBinding priceDetails;
    @NonNull
    public final RatingBarBaseBinding ratingBarBase;
    @NonNull
    public final ThreeSectionBinding threeSection;
    @NonNull
    public final TextPairBinding2 textPair;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final SummaryBinding summary;

    /**
     * Parameters are passed by position and their order differs from the field order. Reordering
     * them would silently swap same-typed arguments, such as the three WidgetCardBinding values.
     */
    public CheckoutToolbarBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBar2, IconTextBaseBinding iconText2, SummaryBinding summary2, BookingItemBinding bookingItem2, BookingBinding booking2, PriceDetailsBinding priceDetails2, TextPairBinding2 textPair2, SingleTextBinding3 singleText2, SingleTextBinding2 singleTextTwo2, ThreeLabelBinding threeLabel2, WidgetCardBinding widgetCard2, WidgetCardBinding widgetCardTwo2, WidgetCardBinding widgetCardThree2, AppCompatTextView titleTextView2, BookingDetailsBinding bookingDetails2, SwipeRefreshLayout swipeRefresh, ButtonCardBinding2 buttonCardTwo2, ThreeSectionBinding threeSection2, LabelBaseBinding labelBase2, RatingBarBaseBinding ratingBarBase2, ButtonCardBinding buttonCard2, MaterialTextView titleView2, Toolbar toolbar2) {
        // Reserves 13 observed slots for subclasses to register against.
        super(bindingComponent, root, 13);
        this.appBar = appBar2;
        this.iconText = iconText2;
        this.summary = summary2;
        this.bookingItem = bookingItem2;
        this.booking = booking2;
        this.priceDetails = priceDetails2;
        this.textPair = textPair2;
        this.singleText = singleText2;
        this.singleTextTwo = singleTextTwo2;
        this.threeLabel = threeLabel2;
        this.widgetCard = widgetCard2;
        this.widgetCardTwo = widgetCardTwo2;
        this.widgetCardThree = widgetCardThree2;
        this.titleTextView = titleTextView2;
        this.bookingDetails = bookingDetails2;
        // The only parameter with no 2 suffix; it is still assigned to its same-named field.
        this.swipeRefresh = swipeRefresh;
        this.buttonCardTwo = buttonCardTwo2;
        this.threeSection = threeSection2;
        this.labelBase = labelBase2;
        this.ratingBarBase = ratingBarBase2;
        this.buttonCard = buttonCard2;
        this.titleView = titleView2;
        this.toolbar = toolbar2;
    }
}
