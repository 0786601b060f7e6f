/*
 * Holds fourteen views of a price details layout: two buttons, a divider, price label, value and
 * note texts, two row LinearLayouts and six further labels. Every field is final and set once. The
 * superclass gets 0 observed fields, so change tracking and binding passes belong to subclasses
 * such as PriceGridBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class PriceDetailsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The argument order is actionButton, divider, the three price texts, secondaryButton, the two
     * rows, then labels one to six. Several parameters share MaterialTextView, so a swap compiles
     * silently.
     */
    public PriceDetailsBinding(DataBindingComponent bindingComponent, View root, MaterialButton actionButton, View divider,
                                  MaterialTextView priceLabel, MaterialTextView priceValue,
                                  MaterialTextView priceNote,
                                  MaterialButton secondaryButton
            , LinearLayout rowOne, LinearLayout rowTwo
            , MaterialTextView labelOne
            , MaterialTextView labelTwo
            , MaterialTextView labelThree
            , MaterialTextView labelFour
            , MaterialTextView labelFive
            , MaterialTextView labelSix
    ) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.divider = divider;
        this.priceLabel = priceLabel;
        this.priceValue = priceValue;
        this.priceNote = priceNote;
        this.secondaryButton = secondaryButton;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialTextView priceLabel;
    @NonNull
    public final MaterialTextView priceValue;
    @NonNull
    public final MaterialTextView priceNote;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final MaterialTextView labelOne;
    @NonNull
    public final MaterialTextView labelFour;
    @NonNull
    public final MaterialTextView labelFive;
    @NonNull
    public final MaterialTextView labelSix;
    @NonNull
    public final MaterialTextView labelTwo;
    @NonNull
    public final MaterialTextView labelThree;
}
