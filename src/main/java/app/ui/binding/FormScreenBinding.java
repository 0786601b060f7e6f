package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.usermanagement.viewmodel.SetPasswordViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.LabelledInputForm;

public abstract class FormScreenBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final LabelledInputForm inputForm;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Not set by this constructor. It holds whatever the subclass's setViewModel assigned.
     */
    public SetPasswordViewModel viewModel;

    /**
     * The parameters come in a different order from the field declarations. Positional callers
     * must match this list, not the field order.
     */
    public FormScreenBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView titleText, FloatingActionButton fab,
                             CoordinatorLayout coordinatorLayout, LabelledInputForm inputForm,
                             AppCompatTextView footerText) {
        // Two observable slots for the subclass to register observables in.
        super(bindingComponent, root, 2);
        this.titleText = titleText;
        this.fab = fab;
        this.coordinatorLayout = coordinatorLayout;
        this.inputForm = inputForm;
        this.footerText = footerText;
    }

    public abstract void setViewModel(SetPasswordViewModel viewModel);

}
