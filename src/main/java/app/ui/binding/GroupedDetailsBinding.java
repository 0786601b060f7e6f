/*
 * Holds sixteen views of a grouped details layout: two constraint Groups, an icon, two Barriers,
 * four divider views, six text labels and a row LinearLayout. Every field is final and filled only
 * in the constructor. The superclass gets 0 observed fields, so this class tracks no data changes
 * itself and binding logic lies with subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

public abstract class GroupedDetailsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The parameter order differs from the field order: labels one to four come before rowLayout,
     * and labels five and six come after it. A caller passing views by position must follow this
     * list, or two views of the same type land in the wrong fields with no error.
     */
    public GroupedDetailsBinding(DataBindingComponent bindingComponent, View root, Group groupOne, AppCompatImageView iconView, Group groupTwo, Barrier barrierStart, Barrier barrierEnd, View dividerOne, View dividerTwo, View dividerThree, View dividerFour
            , MaterialTextView labelOne
            , MaterialTextView labelTwo
            , MaterialTextView labelThree
            , MaterialTextView labelFour
            , LinearLayout rowLayout
            , MaterialTextView labelFive
            , MaterialTextView labelSix
    ) {
        super(bindingComponent, root, 0);
        this.groupOne = groupOne;
        this.iconView = iconView;
        this.groupTwo = groupTwo;
        this.barrierStart = barrierStart;
        this.barrierEnd = barrierEnd;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.rowLayout = rowLayout;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }
    @NonNull
    public final Group groupOne;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final Group groupTwo;
    @NonNull
    public final Barrier barrierStart;
    @NonNull
    public final Barrier barrierEnd;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerFour;
    @NonNull
    public final MaterialTextView labelOne;
    @NonNull
    public final MaterialTextView labelTwo;
    @NonNull
    public final MaterialTextView labelFive;
    @NonNull
    public final MaterialTextView labelSix;
    @NonNull
    public final MaterialTextView labelThree;
    @NonNull
    public final MaterialTextView labelFour;

    @NonNull
    public final LinearLayout rowLayout;
}
