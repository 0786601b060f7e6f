package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout3.ListingDetailsHost;

/**
 * Base binding with two text views filled from a listing host; the subclass implements setListing.
 */
public abstract class TextPairBinding3 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    /**
     * Null until setListing is called.
     */
    public ListingDetailsHost listing;

    public TextPairBinding3(DataBindingComponent component, View root, AppCompatTextView firstText, AppCompatTextView secondText) {
        // The 1 matches the single observed field, id 0, in TextPairBindingImpl.
        super(component, root, 1);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setListing(ListingDetailsHost listing);
}
