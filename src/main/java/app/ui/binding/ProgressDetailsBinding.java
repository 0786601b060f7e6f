package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds twelve views of a progress layout. No observable fields are tracked, hence the 0 passed to
 * super.
 */
public abstract class ProgressDetailsBinding extends ViewDataBinding {
    public static final int NONE = 0;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final LinearLayout progressRow;
    @NonNull
    public final LinearProgressIndicator firstProgress;
    @NonNull
    public final MaterialTextView firstLabel;
    @NonNull
    public final MaterialTextView firstValue;
    @NonNull
    public final LinearProgressIndicator secondProgress;
    @NonNull
    public final MaterialTextView secondLabel;
    @NonNull
    public final LinearProgressIndicator thirdProgress;
    @NonNull
    public final MaterialTextView thirdLabel;
    @NonNull
    public final MaterialTextView fourthLabel;
    @NonNull
    public final MaterialTextView fifthLabel;
    /**
     * The AI review summary: the label that shows the feedback summary (fourthLabel), shown or
     * hidden as one.
     */
    @NonNull
    public final View aiSummary;

    /**
     * Views are assigned by position only. Progress bars and labels interleave, and several
     * MaterialTextView arguments sit side by side, so a swapped argument still compiles and lands
     * on the wrong field.
     */
    public ProgressDetailsBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, LinearLayout linearLayout, LinearProgressIndicator linearProgressIndicator, MaterialTextView materialTextView2, MaterialTextView materialTextView3, LinearProgressIndicator linearProgressIndicator2, MaterialTextView materialTextView4, LinearProgressIndicator linearProgressIndicator3, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7) {
        super(dataBindingComponent, view, 0);
        this.iconView = appCompatImageView;
        this.titleText = materialTextView;
        this.progressRow = linearLayout;
        this.firstProgress = linearProgressIndicator;
        this.firstLabel = materialTextView2;
        this.firstValue = materialTextView3;
        this.secondProgress = linearProgressIndicator2;
        this.secondLabel = materialTextView4;
        this.thirdProgress = linearProgressIndicator3;
        this.thirdLabel = materialTextView5;
        this.fourthLabel = materialTextView6;
        this.fifthLabel = materialTextView7;
        this.aiSummary = materialTextView6;
    }

    /** The AI review summary: the label that shows it (fourthLabel). */
    public MaterialTextView getAiSummary() {
        return fourthLabel;
    }
}
