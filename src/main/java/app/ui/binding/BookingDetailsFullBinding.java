/*
 * Drives a large booking details screen made of thirteen included child layouts that are flushed,
 * plus the app bar and swipe-refresh container inherited from CheckoutToolbarBinding. Static
 * tables place the included layouts and id-tagged views into 25 binding slots before any instance
 * exists. Each child change arrives through onFieldChange and sets one bit in mDirtyFlags. That
 * makes hasPendingBindings report work and leads to executeBindings, which flushes every child on
 * each pass but repeats the app bar and swipe-refresh setup only after invalidateAll. Every read
 * and write of mDirtyFlags happens inside synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import util.ViewUtils;

/**
 * Outer binding that fans out to 13 included bindings. Each include has a field id from 0 to 12 in
 * r(), and the same 13 appear in i(), hasPendingBindings(), invalidateAll() and v(). Adding or removing one means editing all
 * five places.
 */
public final class BookingDetailsFullBinding extends CheckoutToolbarBinding {
    /**
     * Describes which child layouts are included under which parent slot; it is built once in the
     * static block and shared by every instance.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit n (0x1 to 0x1000) marks child field n as changed, and 0x2000 marks a full invalidation.
     * For example, a change in field 5 sets 0x20.
     */
    public long mDirtyFlags;

    static {
        // Sized for 25 slots: the include indexes 9 to 21 and the id-tagged indexes 4 to 8 and 22
        // to 24 below all fall inside 0 to 24.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        INCLUDES = includes;
        // The three arrays are read in parallel, so the n-th layout name, slot index and layout
        // resource id must line up. All of them are placed under the view at slot 3.
        includes.setIncludes(3, new String[]{"layout_booking_details_header", "layout_discount_banner", "layout_booking_details_review", "layout_booking_details_location", "layout_booking_details_charger_information", "layout_booking_details_time", "layout_insurance_banner", "layout_insurance_applied", "layout_fast_track_applied", "layout_lounge_applied", "layout_booking_details_information", "layout_driver_booking_auto_pay", "layout_booking_details_help"}, new int[]{9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21}, new int[]{2131624145, 2131624182, 2131624149, 2131624148, 2131624144, 2131624151, 2131624198, 2131624197, 2131624194, 2131624218, 2131624147, 2131624184, 2131624146});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Each put pairs a view resource id with the slot index that view occupies; none of these
        // slots overlaps the include indexes 9 to 21.
        sparseIntArray.put(2131427776, 4);
        sparseIntArray.put(2131428349, 5);
        sparseIntArray.put(2131427775, 6);
        sparseIntArray.put(2131427774, 7);
        sparseIntArray.put(2131427996, 8);
        sparseIntArray.put(2131429565, 22);
        sparseIntArray.put(2131429545, 23);
        sparseIntArray.put(2131427777, 24);
    }

    /**
     * Passes everything to CheckoutToolbarBinding unchanged. mDirtyFlags starts at 0, so nothing
     * is pending until invalidateAll or a child change.
     */
    public BookingDetailsFullBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, AppBarLayout appBar, IconTextBaseBinding iconTextBase, SummaryBinding summary, BookingItemBinding bookingItem, BookingBinding bookingInfo, PriceDetailsBinding priceDetails, TextPairBinding2 driverAutoPay, SingleTextBinding3 chargerInfo, SingleTextBinding2 chargerBothInfo, ThreeLabelBinding information, WidgetCardBinding card, WidgetCardBinding explainContainer, WidgetCardBinding buttonContainer, AppCompatTextView cancelText, BookingDetailsBinding cancelationHelpText, SwipeRefreshLayout viewModel, ButtonCardBinding2 signInText, ThreeSectionBinding cost, LabelBaseBinding paymentStatus, RatingBarBaseBinding timeline, ButtonCardBinding summaryDetails, MaterialTextView ratingBar, Toolbar toolbar) {
        super(dataBindingComponent, root, appBar, iconTextBase, summary, bookingItem, bookingInfo, priceDetails, driverAutoPay, chargerInfo, chargerBothInfo, information, card, explainContainer, buttonContainer, cancelText, cancelationHelpText, viewModel, signInText, cost, paymentStatus, timeline, summaryDetails, ratingBar, toolbar);
    }

    @Override
    public final void executeBindings() {
        // Taking and clearing the flags in one locked step means a change arriving mid-bind sets a
        // fresh bit that a later pass will see, instead of being wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 8192 is 0x2000, one bit above the highest child bit 0x1000, and only invalidateAll() sets it. Child
        // notifications through r() therefore never rerun the app bar and swipe-refresh setup.
        if ((dirtyFlags & 8192) != 0) {
            ViewUtils.setUpAppBar(this.appBar);
            ViewUtils.setUpSwipeRefresh(this.swipeRefresh);
        }
        // Children are flushed on every pass whatever bits were set, in a fixed order that matches
        // hasPendingBindings, invalidateAll and setLifecycleOwner. The constructor's
        // WidgetCardBinding and ButtonCardBinding arguments are not among them.
        this.bookingItem.executePendingBindings();
        this.paymentStatus.executePendingBindings();
        this.timeline.executePendingBindings();
        this.bookingInfo.executePendingBindings();
        this.cancelationHelpText.executePendingBindings();
        this.priceDetails.executePendingBindings();
        this.chargerInfo.executePendingBindings();
        this.chargerBothInfo.executePendingBindings();
        this.driverAutoPay.executePendingBindings();
        this.information.executePendingBindings();
        this.summary.executePendingBindings();
        this.iconTextBase.executePendingBindings();
        this.cost.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bookingItem.hasPendingBindings()) return true;
        if (this.paymentStatus.hasPendingBindings()) return true;
        if (this.timeline.hasPendingBindings()) return true;
        if (this.bookingInfo.hasPendingBindings()) return true;
        if (this.cancelationHelpText.hasPendingBindings()) return true;
        if (this.priceDetails.hasPendingBindings()) return true;
        if (this.chargerInfo.hasPendingBindings()) return true;
        if (this.chargerBothInfo.hasPendingBindings()) return true;
        if (this.driverAutoPay.hasPendingBindings()) return true;
        if (this.information.hasPendingBindings()) return true;
        if (this.summary.hasPendingBindings()) return true;
        if (this.iconTextBase.hasPendingBindings()) return true;
        if (this.cost.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending child bits. That loses nothing,
            // because each child is invalidated on its own next and executeBindings flushes every
            // child anyway. After this line mDirtyFlags is exactly 0x2000.
            this.mDirtyFlags = 8192L;
        }
        // Every include is reset the same way before requestRebind() is reached.
        this.bookingItem.invalidateAll();
        this.paymentStatus.invalidateAll();
        this.timeline.invalidateAll();
        this.bookingInfo.invalidateAll();
        this.cancelationHelpText.invalidateAll();
        this.priceDetails.invalidateAll();
        this.chargerInfo.invalidateAll();
        this.chargerBothInfo.invalidateAll();
        this.driverAutoPay.invalidateAll();
        this.information.invalidateAll();
        this.summary.invalidateAll();
        this.iconTextBase.invalidateAll();
        this.cost.invalidateAll();
        // Requested last so the rebind sees both this object's flag and every child already
        // invalidated.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object p, int i) {
        switch (fieldId) {
            case 0:
                ThreeSectionBinding data = (ThreeSectionBinding) p;
                if (i == 0) {
                    synchronized (this) {
                        // These child bits are never tested in executeBindings. They only make
                        // hasPendingBindings true so that a pass runs, and that pass skips the app
                        // bar setup.
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                IconTextBaseBinding data2 = (IconTextBaseBinding) p;
                if (i == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                ThreeLabelBinding data3 = (ThreeLabelBinding) p;
                if (i == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                BookingDetailsBinding data4 = (BookingDetailsBinding) p;
                if (i == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                SingleTextBinding2 data5 = (SingleTextBinding2) p;
                if (i == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10;
                    }
                    return true;
                }
                return false;
            case 5:
                PriceDetailsBinding data6 = (PriceDetailsBinding) p;
                if (i == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20;
                    }
                    return true;
                }
                return false;
            case 6:
                SummaryBinding data7 = (SummaryBinding) p;
                if (i == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40;
                    }
                    return true;
                }
                return false;
            case 7:
                RatingBarBaseBinding data8 = (RatingBarBaseBinding) p;
                if (i == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80;
                    }
                    return true;
                }
                return false;
            case 8:
                BookingItemBinding data9 = (BookingItemBinding) p;
                if (i == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100;
                    }
                    return true;
                }
                return false;
            case 9:
                TextPairBinding2 data10 = (TextPairBinding2) p;
                if (i == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200;
                    }
                    return true;
                }
                return false;
            case 10:
                LabelBaseBinding data11 = (LabelBaseBinding) p;
                if (i == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400;
                    }
                    return true;
                }
                return false;
            case 11:
                SingleTextBinding3 data12 = (SingleTextBinding3) p;
                if (i == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800;
                    }
                    return true;
                }
                return false;
            case 12:
                BookingBinding data13 = (BookingBinding) p;
                if (i == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.bookingItem.setLifecycleOwner(owner);
        this.paymentStatus.setLifecycleOwner(owner);
        this.timeline.setLifecycleOwner(owner);
        this.bookingInfo.setLifecycleOwner(owner);
        this.cancelationHelpText.setLifecycleOwner(owner);
        this.priceDetails.setLifecycleOwner(owner);
        this.chargerInfo.setLifecycleOwner(owner);
        this.chargerBothInfo.setLifecycleOwner(owner);
        this.driverAutoPay.setLifecycleOwner(owner);
        this.information.setLifecycleOwner(owner);
        this.summary.setLifecycleOwner(owner);
        this.iconTextBase.setLifecycleOwner(owner);
        this.cost.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
