/*
 * Base binding for a layout with an icon, a title, three LinearProgressIndicator views and several
 * text labels, holding each as a final field set once by the constructor. The super call passes
 * zero observable slots, so this class binds no data itself. One constructor argument is stored
 * twice, as fourthLabel and as aiSummary, so both fields name the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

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
     * Callers pass views by position, with the three progress indicators in fourth, seventh and
     * ninth place, each before its labels.
     */
    public ProgressDetailsBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView iconView, MaterialTextView titleText, LinearLayout progressRow, LinearProgressIndicator firstProgress, MaterialTextView firstLabel, MaterialTextView firstValue, LinearProgressIndicator secondProgress, MaterialTextView secondLabel, LinearProgressIndicator thirdProgress, MaterialTextView thirdLabel, MaterialTextView materialTextView6, MaterialTextView fifthLabel) {
        super(dataBindingComponent, view, 0);
        this.iconView = iconView;
        this.titleText = titleText;
        this.progressRow = progressRow;
        this.firstProgress = firstProgress;
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
        this.secondProgress = secondProgress;
        this.secondLabel = secondLabel;
        this.thirdProgress = thirdProgress;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = materialTextView6;
        this.fifthLabel = fifthLabel;
        // This is the same object as fourthLabel, typed only as View, so a change that gives
        // fourthLabel a different view must change this line too.
        this.aiSummary = materialTextView6;
    }

    /** The AI review summary: the label that shows it (fourthLabel). */
    public MaterialTextView getAiSummary() {
        // Returns the same view as aiSummary, but typed as MaterialTextView so callers can set
        // text without a cast.
        return fourthLabel;
    }
}
