package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.usermanagement.viewmodel.CardPaymentViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.InputForm;

/**
 * Base for the card payment form with a fab. Its two local fields are the view model's
 * errorMessage (0) and the view model itself (1), as used by FormScreenBinding2.
 */
public abstract class FormFabBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public CardPaymentViewModel mViewModel;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final InputForm form;

    static {
        DEFAULT_VALUE = 0;
    }

    public FormFabBinding(DataBindingComponent bindingComponent, View root,
            FloatingActionButton fab, CoordinatorLayout coordinatorLayout, InputForm form) {
        super(bindingComponent, root, 2);
        this.fab = fab;
        this.coordinatorLayout = coordinatorLayout;
        this.form = form;
    }

    public abstract void setViewModel(CardPaymentViewModel viewModel);
}
