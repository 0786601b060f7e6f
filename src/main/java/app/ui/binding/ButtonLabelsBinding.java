package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a button and four text views of one layout; getRoot() returns the ConstraintLayout.
 */
public final class ButtonLabelsBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final MaterialTextView firstText;
    @NonNull
    public final MaterialTextView secondText;
    @NonNull
    public final MaterialTextView thirdText;
    @NonNull
    public final MaterialTextView fourthText;

    /**
     * Every field is final and set only here, so the views cannot be swapped after construction.
     */
    public ButtonLabelsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatButton actionButton, @NonNull MaterialTextView firstText,
            @NonNull MaterialTextView secondText, @NonNull MaterialTextView thirdText,
            @NonNull MaterialTextView fourthText, @NonNull AppCompatTextView tempTitleText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
