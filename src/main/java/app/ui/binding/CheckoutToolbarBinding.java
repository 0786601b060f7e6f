/*
 * Holds, as final fields, the views and included bindings of one layout. These are an app bar with
 * a toolbar and two title text views, a swipe-refresh container, and included card, booking,
 * price, label, rating and text bindings. It has no behaviour of its own: a subclass built from
 * the inflated layout passes every piece to the constructor, which stores each one in the field of
 * the same name.
 */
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

    public CheckoutToolbarBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBar, IconTextBaseBinding iconText, SummaryBinding summary, BookingItemBinding bookingItem, BookingBinding booking, PriceDetailsBinding priceDetails, TextPairBinding2 textPair, SingleTextBinding3 singleText, SingleTextBinding2 singleTextTwo, ThreeLabelBinding threeLabel, WidgetCardBinding widgetCard, WidgetCardBinding widgetCardTwo, WidgetCardBinding widgetCardThree, AppCompatTextView titleTextView, BookingDetailsBinding bookingDetails, SwipeRefreshLayout swipeRefresh, ButtonCardBinding2 buttonCardTwo, ThreeSectionBinding threeSection, LabelBaseBinding labelBase, RatingBarBaseBinding ratingBarBase, ButtonCardBinding buttonCard, MaterialTextView titleView, Toolbar toolbar) {
        // 13 is the count of local field slots subclasses may observe. Three arguments share the
        // WidgetCardBinding type, so argument order alone decides which include ends up in
        // widgetCard, widgetCardTwo and widgetCardThree.
        super(bindingComponent, root, 13);
        this.appBar = appBar;
        this.iconText = iconText;
        this.summary = summary;
        this.bookingItem = bookingItem;
        this.booking = booking;
        this.priceDetails = priceDetails;
        this.textPair = textPair;
        this.singleText = singleText;
        this.singleTextTwo = singleTextTwo;
        this.threeLabel = threeLabel;
        this.widgetCard = widgetCard;
        this.widgetCardTwo = widgetCardTwo;
        this.widgetCardThree = widgetCardThree;
        this.titleTextView = titleTextView;
        this.bookingDetails = bookingDetails;
        this.swipeRefresh = swipeRefresh;
        this.buttonCardTwo = buttonCardTwo;
        this.threeSection = threeSection;
        this.labelBase = labelBase;
        this.ratingBarBase = ratingBarBase;
        this.buttonCard = buttonCard;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }
}
