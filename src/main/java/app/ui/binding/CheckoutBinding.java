/*
 * Declares the view fields of a charging checkout screen for data binding: buttons, a title,
 * labels, icons, a divider, an animation, a slide-to-act control and nested bindings for included
 * sections. The constructor takes every view already resolved and passes the root on to
 * ViewDataBinding. A subclass must implement setViewModel, which takes a ChargingViewModel or
 * null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ncorti.slidetoact.SlideToActView;

import app.ui.dispatch.ChargingViewModel;

public abstract class CheckoutBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final MaterialButton button;
    /**
     * Nested bindings such as header, slider, info and footer expose the views of included layouts
     * through their own fields, not through this class.
     */
    @NonNull
    public final CardImageTextBinding header;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final Group group;
    @NonNull
    public final MaterialTextView label1;
    @NonNull
    public final MaterialTextView label2;
    @NonNull
    public final MaterialTextView label3;
    @NonNull
    public final MaterialTextView label4;
    @NonNull
    public final AppCompatImageView icon1;
    @NonNull
    public final AppCompatImageView icon2;
    @NonNull
    public final View divider;
    @NonNull
    public final CardBinding slider;
    @NonNull
    public final RootOnlyBinding info;
    @NonNull
    public final DetailsBinding2 footer;
    @NonNull
    public final SlideToActView slideAction;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * This field is mutable and starts null, and nothing in this class assigns it.
     */
    public ChargingViewModel viewModel;

    public CheckoutBinding(DataBindingComponent _bindingComponent, View _root,
            MaterialButton button, CardImageTextBinding header,
            MaterialTextView title, LottieAnimationView animation,
            Group group, MaterialTextView label1,
            MaterialTextView label2, MaterialTextView label3,
            MaterialTextView label4, AppCompatImageView icon1,
            AppCompatImageView icon2, View divider,
            CardBinding slider, RootOnlyBinding info,
            DetailsBinding2 footer, SlideToActView slideAction,
            MaterialButton primaryButton, MaterialButton secondaryButton) {
        // The third argument tells ViewDataBinding how many observable local fields to track. Two
        // are reserved here, so a subclass can watch up to two observable objects and receive
        // their changes in onFieldChange under index 0 or 1.
        super(_bindingComponent, _root, 2);
        this.button = button;
        this.header = header;
        this.title = title;
        this.animation = animation;
        this.group = group;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.divider = divider;
        this.slider = slider;
        this.info = info;
        this.footer = footer;
        this.slideAction = slideAction;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * The argument may be null, so an implementation must handle a cleared view model.
     */
    public abstract void setViewModel(@Nullable ChargingViewModel viewModel);
}
