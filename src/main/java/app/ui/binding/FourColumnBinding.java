/*
 * Holds the views of a layout with three LinearLayout columns and four text labels, each set once
 * in the constructor. Passing 0 to the superclass declares no observed fields, so no change
 * tracking is set up here, and the binding passes are left to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public abstract class FourColumnBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds 0, but the constructor passes the literal 0 to the superclass rather than this
     * constant.
     */
    public static final int idBase = 0;
    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final LinearLayout columnOne;

    @NonNull
    public final LinearLayout columnTwo;

    @NonNull
    public final LinearLayout columnThree;

    /**
     * Arguments are positional: the three columns come first, then labels one to four.
     */
    public FourColumnBinding(DataBindingComponent bindingComponent, View root, LinearLayout columnOne
            , LinearLayout columnTwo
            , LinearLayout columnThree
            , AppCompatTextView labelOne
            , AppCompatTextView labelTwo
            , AppCompatTextView labelThree
            , AppCompatTextView labelFour
    ) {
        super(bindingComponent, root, 0);
        this.columnOne = columnOne;
        this.columnTwo = columnTwo;
        this.columnThree = columnThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }
}
