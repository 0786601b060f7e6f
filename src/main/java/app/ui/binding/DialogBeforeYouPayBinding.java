/*
 * Defines the base binding for a dialog layout with three buttons and three text views. Each view
 * is a final public field, and the bound ConfirmLocationViewModel sits in a mutable field. A
 * subclass implements setViewModel to store the model and passes in the views it finds in the
 * layout. Its click handling reads parkingViewModel at the moment a button is tapped.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.places.search.ConfirmLocationViewModel;

public abstract class DialogBeforeYouPayBinding extends ViewDataBinding {
    public static final int NONE = 0;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final AppCompatButton tertiaryButton;
    @NonNull
    public final AppCompatTextView detailText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView titleText;
    public ConfirmLocationViewModel parkingViewModel;

    public abstract void setViewModel(ConfirmLocationViewModel confirmLocationViewModel);

    public DialogBeforeYouPayBinding(DataBindingComponent dataBindingComponent, View view, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatButton tertiaryButton, AppCompatTextView titleText, AppCompatTextView detailText, AppCompatTextView footerText) {
        // The count 1 reserves one observable slot, which the subclass fills by registering the
        // view model at slot 0.
        super(dataBindingComponent, view, 1);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.titleText = titleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
