/*
 * Abstract base that keeps four included sub-bindings (two IconLabelBinding rows, a ContentBinding
 * and a BookingDetailsBinding3) for one layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FourSectionBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public FourSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, app.ui.binding.IconLabelBinding topRow
            , app.ui.binding.ContentBinding sideNav, app.ui.binding.IconLabelBinding bottomRow
            , app.ui.binding.BookingDetailsBinding3 footer) {
        // Five observable local fields are reserved for this layout, one more than the four
        // included bindings stored here.
        super(bindingComponent, root, 5);
        this.topRow = topRow;
        this.sideNav = sideNav;
        this.bottomRow = bottomRow;
        this.footer = footer;
    }

    @NonNull
    public final app.ui.binding.IconLabelBinding topRow;
    @NonNull
    public final app.ui.binding.ContentBinding sideNav;
    @NonNull
    public final app.ui.binding.IconLabelBinding bottomRow;
    @NonNull
    public final app.ui.binding.BookingDetailsBinding3 footer;
}
