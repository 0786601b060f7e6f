/*
 * Abstract data-binding base for a contact form. It exposes the input fields, terms check box,
 * submit button, toolbar pieces, an included spinner-field binding and a view-model variable. A
 * concrete subclass builds it from views it has already found and implements setFormState. The
 * constructor only assigns references; any binding work happens in that subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.soldevex.common.ui.widget.NewInputField;

import app.usermanagement.viewmodel.RegisterUserViewModel;

public abstract class ContactFormBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    @NonNull
    public final NewInputField firstNameField;
    @NonNull
    public final NewInputField lastNameField;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatCheckBox termsCheckBox;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final NewInputField emailField;
    @NonNull
    public final SpinnerFieldBinding addressSection;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * Not final and null until assigned, so binding code reading it must handle a form with no
     * model yet.
     */
    public RegisterUserViewModel formState;
    @NonNull
    public final NewInputField phoneField;

    public ContactFormBinding(DataBindingComponent component, View view, AppCompatButton submitButton, AppCompatCheckBox termsCheckBox, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout, NewInputField newInputField, NewInputField lastNameField, NewInputField phoneField, NewInputField emailField, SpinnerFieldBinding spinnerFieldBinding, NestedScrollView scrollView, Toolbar toolbar, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        // Reserves seven observable local-field slots in the base class, which binding code can
        // use to register objects whose changes trigger a rebind.
        super(component, view, 7);
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        // The generically named parameter is the first NewInputField argument and becomes the
        // first-name field, so argument position, not name, decides which field each input fills.
        this.firstNameField = newInputField;
        this.lastNameField = lastNameField;
        this.phoneField = phoneField;
        this.emailField = emailField;
        // The address section is a nested binding rather than a view, so its own views are reached
        // through it.
        this.addressSection = spinnerFieldBinding;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract, so the concrete binding decides how the model is stored and applied to the views.
     */
    public abstract void setFormState(RegisterUserViewModel registerUserViewModel);
}
