/*
 * Declares the views of a checkout form screen: a floating submit button, a status text, a content
 * layout, a coordinator and an InputForm, bound to an AccountViewModel. setViewModel is left to a
 * subclass such as ReservationFormBinding, which stores the model here and refreshes the views
 * from it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.InputForm;

import app.usermanagement.viewmodel.AccountViewModel;

public abstract class CheckoutFormBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;

    @NonNull
    public final FloatingActionButton submitButton;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final InputForm form;

    /**
     * Read by the subclass's bindings and click handling; it stays null until setViewModel runs,
     * and the subclass checks for null before each use.
     */
    public AccountViewModel viewModel;

    static {
        INITIAL_VALUE = 0;
    }

    public CheckoutFormBinding(DataBindingComponent component, View root, FloatingActionButton submitButton, AppCompatTextView statusText, LinearLayout contentLayout, CoordinatorLayout coordinator, InputForm form) {
        // The 2 reserves two observable slots; ReservationFormBinding uses slot 0 for the view
        // model's formText LiveData and slot 1 for the view model itself.
        super(component, root, 2);
        this.submitButton = submitButton;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.coordinator = coordinator;
        this.form = form;
    }

    public abstract void setViewModel(AccountViewModel viewModel);
}
