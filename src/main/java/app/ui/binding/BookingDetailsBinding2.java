/*
 * Holds direct references to every view and nested binding of a booking details screen with a
 * timer, a slide-to-act control and several labelled panels, so callers reach views without
 * lookups. The constructor only copies each argument into the final field of the same name and
 * hands the component, root view and a count of 8 observable slots to ViewDataBinding. The two
 * bound variables, mState and mViewModel, are declared here but are written only through setState
 * and setViewModel, which a concrete subclass has to supply.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.appbar.AppBarLayout;
import com.soldevex.common.ui.widget.ActiveTimerCircle;
import com.ncorti.slidetoact.SlideToActView;

import app.checkout3.StartStopCheckoutViewModel;
import app.format.MessageFormatter;

/**
 * Abstract because the variable setters and executeBindings are left to a subclass; this type
 * fixes only the field set and the constructor order that the subclass must call.
 */
public abstract class BookingDetailsBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int ZERO = 0;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final View topDivider;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ConstraintLayout leftPanel;

    @NonNull
    public final ConstraintLayout rightPanel;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final Group detailsGroup;

    /**
     * Like reviewSection and infoSection, this is a nested binding object for an included layout,
     * not a view, so its views are reached through its own fields.
     */
    @NonNull
    public final DetailsBinding timerSection;

    @NonNull
    public final ActiveTimerCircle timerCircle;

    @NonNull
    public final View separatorOne;

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final AppCompatImageView iconRight;

    @NonNull
    public final View separatorTwo;

    @NonNull
    public final SingleTextBinding reviewSection;

    @NonNull
    public final ConstraintLayout panelOne;

    @NonNull
    public final ConstraintLayout panelTwo;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final Group actionGroup;

    @NonNull
    public final SlideToActView slideToAct;

    @NonNull
    public final View separatorThree;

    @NonNull
    public final ConstraintLayout panelThree;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelFive;

    @NonNull
    public final AppCompatTextView labelSix;

    @NonNull
    public final AppCompatTextView labelSeven;

    @NonNull
    public final ItemCardBinding infoSection;

    /**
     * State variable for the layout's expressions; nothing in this class assigns it, and it starts
     * null.
     */
    public StartStopCheckoutViewModel mState;

    /**
     * Holds a MessageFormatter; like mState it starts null, and only a subclass's setViewModel can
     * fill it.
     */
    public MessageFormatter mViewModel;

    public BookingDetailsBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, AppBarLayout appBar, View topDivider, Barrier barrier, LinearLayout contentLayout, ConstraintLayout leftPanel, ConstraintLayout rightPanel, View bottomDivider, AppCompatTextView titleText, Group detailsGroup, DetailsBinding timerSection, ActiveTimerCircle timerCircle, View separatorOne, AppCompatImageView iconLeft, AppCompatImageView iconRight, View separatorTwo, SingleTextBinding reviewSection, ConstraintLayout panelOne, ConstraintLayout panelTwo, AppCompatTextView subtitleText, Group actionGroup, SlideToActView slideToAct, View separatorThree, ConstraintLayout panelThree, ContentLoadingProgressBar progressBar, Toolbar toolbar, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive, AppCompatTextView labelSix, AppCompatTextView labelSeven, ItemCardBinding infoSection) {
        // The third argument to ViewDataBinding is the number of local observable slots the
        // binding can register, so a subclass may use field ids 0 to 7 with updateRegistration.
        super(_bindingComponent, _root, 8);
        this.appBar = appBar;
        this.topDivider = topDivider;
        this.barrier = barrier;
        this.contentLayout = contentLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.detailsGroup = detailsGroup;
        this.timerSection = timerSection;
        this.timerCircle = timerCircle;
        this.separatorOne = separatorOne;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.separatorTwo = separatorTwo;
        this.reviewSection = reviewSection;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.subtitleText = subtitleText;
        this.actionGroup = actionGroup;
        this.slideToAct = slideToAct;
        this.separatorThree = separatorThree;
        this.panelThree = panelThree;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.infoSection = infoSection;
    }

    public abstract void setState(StartStopCheckoutViewModel state);

    public abstract void setViewModel(MessageFormatter viewModel);
}
