/*
 * Abstract data-binding holder for a layout with two divider views, two text views and three
 * variables. A concrete subclass implements the three setters, which write the public fields that
 * its executeBindings then reads to fill the texts.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.checkout.ui2.DateSelectionFormatter;
import checkout.state.DateFieldState;
import checkout.state.EndDateFieldState;

public abstract class BaseDetailsBinding extends ViewDataBinding {

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    public DateSelectionFormatter model;

    public DateFieldState timeRange;

    public EndDateFieldState pricing;

    public abstract void setModel(DateSelectionFormatter model);

    public abstract void setTimeRange(DateFieldState timeRange);

    public abstract void setPricing(EndDateFieldState pricing);

    public BaseDetailsBinding(DataBindingComponent _bindingComponent, View _root, View FirstDivider, View SecondDivider, AppCompatTextView TitleText, AppCompatTextView ValueText) {
        // The 0 registers no observable fields, so rebinding is driven only by the setters marking
        // the binding dirty.
        super(_bindingComponent, _root, 0);
        this.firstDivider = FirstDivider;
        this.secondDivider = SecondDivider;
        this.titleText = TitleText;
        this.valueText = ValueText;
    }
}
