package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout3.ListingDetailsHost;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Defaults to null, so code that reads it must allow for a binding with no price view model
     * yet.
     */
    public ListingDetailsHost priceViewModel;

    public TitleSubtitleBinding(DataBindingComponent component, View root, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(component, root, 1);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setPriceViewModel(ListingDetailsHost priceViewModel);
}
