/*
 * Base holder for a form layout with nine NewInputField views, a fields container, a submit button
 * and three texts, all stored in constructor order. It passes 0 to ViewDataBinding, so no
 * observable fields are registered. InputFormBinding adds the dirty-flag handling on top.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.soldevex.common.ui.widget.NewInputField;

public abstract class InputFormBaseBinding extends ViewDataBinding {

    public static final int dummy = 0;

    @NonNull
    public final NewInputField firstField;

    @NonNull
    public final NewInputField secondField;

    @NonNull
    public final NewInputField thirdField;

    @NonNull
    public final ConstraintLayout fieldsLayout;

    @NonNull
    public final NewInputField fourthField;

    @NonNull
    public final NewInputField fifthField;

    @NonNull
    public final NewInputField sixthField;

    @NonNull
    public final NewInputField seventhField;

    @NonNull
    public final NewInputField eighthField;

    @NonNull
    public final NewInputField ninthField;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * Fields are stored in parameter order. fieldsLayout sits between thirdField and fourthField,
     * so a caller passing views by position must follow that order.
     */
    public InputFormBaseBinding(final DataBindingComponent bindingComponent, final View root, final NewInputField firstField, final NewInputField secondField, final NewInputField thirdField, final ConstraintLayout fieldsLayout, final NewInputField fourthField, final NewInputField fifthField, final NewInputField sixthField, final NewInputField seventhField, final NewInputField eighthField, final NewInputField ninthField, final AppCompatButton submitButton, final MaterialTextView titleText, final AppCompatTextView subtitleText, final MaterialTextView footerText) {
        super(bindingComponent, root, 0);
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fieldsLayout = fieldsLayout;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.sixthField = sixthField;
        this.seventhField = seventhField;
        this.eighthField = eighthField;
        this.ninthField = ninthField;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
