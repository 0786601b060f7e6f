/*
 * Declares the views of a checkout item card, a container, an icon, a price, a subtitle and a
 * title, plus a CheckoutView that a subclass binds through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout3.CheckoutView;

public abstract class ItemCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Null until the subclass's setViewModel stores a value.
     */
    public CheckoutView viewModel;

    /**
     * Unlike the other bindings here, the DataBindingComponent comes last in the parameter list,
     * so callers must pass it in that position.
     */
    public ItemCardBinding(View root, AppCompatImageView iconView, AppCompatTextView priceText, AppCompatTextView subtitleText, AppCompatTextView titleText, ConstraintLayout cardContainer, DataBindingComponent component) {
        // Reserves one observable slot for the subclass to register.
        super(component, root, 1);
        this.cardContainer = cardContainer;
        this.iconView = iconView;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(CheckoutView viewModel);
}
