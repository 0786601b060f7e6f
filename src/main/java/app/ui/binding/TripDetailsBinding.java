/*
 * Abstract data-binding base for a trip details layout. It holds two included bindings, an icon
 * view, title and subtitle views, and four public model fields, with abstract setters for those
 * four models left to the concrete binding, and it declares three observable local fields to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import app.checkout.ui2.DateSelectionFormatter;
import app.checkout3.CheckoutViewModelVariantA;
import checkout.state.DateFieldState;
import checkout.state.EndDateFieldState;

public abstract class TripDetailsBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public CheckoutViewModelVariantA tripModel;
    public DateFieldState bannerModel;
    public EndDateFieldState pricingModel;
    public DateSelectionFormatter walletModel;
    @NonNull
    public final BaseDetailsBinding headerInclude;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final com.soldevex.core.databinding.WidgetCheckoutBannerAlertBinding footerInclude;

    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final MaterialTextView subtitleView;

    static {
        // Assigned in a static initializer rather than in its declaration, so DEFAULT_VALUE is not
        // a compile-time constant and other classes read it at run time instead of inlining 0.
        DEFAULT_VALUE = 0;
    }

    public TripDetailsBinding(androidx.databinding.DataBindingComponent component, View root,
                              BaseDetailsBinding headerInclude, AppCompatImageView iconView,
                              com.soldevex.core.databinding.WidgetCheckoutBannerAlertBinding footerInclude, MaterialTextView titleView,
                              MaterialTextView subtitleView) {
        // The 3 is the number of observable local fields a subclass may register through
        // updateRegistration.
        super(component, root, 3);
        this.headerInclude = headerInclude;
        this.iconView = iconView;
        this.footerInclude = footerInclude;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setPricingModel(EndDateFieldState model);
    public abstract void setBannerModel(DateFieldState model);
    public abstract void setWalletModel(DateSelectionFormatter model);
    public abstract void setTripModel(CheckoutViewModelVariantA model);
}
