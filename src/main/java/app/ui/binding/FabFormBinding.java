/*
 * Declares the data-binding base for the add-vehicle form: the fab, title text, coordinator
 * layout, input form, spinner and footer text, plus the AddVehicleViewModel variable. The concrete
 * subclass supplies setViewModel and the rebinding logic. inflate goes through
 * ViewDataBinding.inflateInternal with this layout, which looks up and builds the generated
 * binding for it and passes the views up to the constructor here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.InputForm;

import app.usermanagement.viewmodel.AddVehicleViewModel;

public abstract class FabFormBinding extends ViewDataBinding {
    public static final int NO_FLAGS;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final InputForm inputForm;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Set by the subclass's setViewModel. It is null until a view model is bound, and while it is
     * null the click and text handlers do nothing.
     */
    public AddVehicleViewModel viewModel;

    static {
        NO_FLAGS = 0;
    }

    public FabFormBinding(DataBindingComponent component, View root, FloatingActionButton fab, AppCompatTextView titleText, CoordinatorLayout coordinatorLayout, InputForm inputForm, Spinner paymentMethod, AppCompatTextView footerText) {
        // The 2 is the count of observed local fields, which the subclass uses as field 0 for the
        // plate LiveData and field 1 for the view model.
        super(component, root, 2);
        this.fab = fab;
        this.titleText = titleText;
        this.coordinatorLayout = coordinatorLayout;
        this.inputForm = inputForm;
        this.spinner = paymentMethod;
        this.footerText = footerText;
    }

    public abstract void setViewModel(AddVehicleViewModel viewModel);

    /** The fab that submits the plate. */
    @NonNull
    public final FloatingActionButton getAddVehicle() {
        return fab;
    }

    /** The title over the state picker, shown only for US plates. */
    @NonNull
    public final AppCompatTextView getTitleStateSelection() {
        return footerText;
    }

    /** The state picker, shown only for US plates. */
    @NonNull
    public final Spinner getSpinnerStateSelection() {
        return spinner;
    }

    public final AddVehicleViewModel getViewModel() {
        return viewModel;
    }

    // Static members in the form generated binding classes have, keyed to layout fragment_add_vehicle.
    @NonNull
    public static FabFormBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil as the default, which is null unless
        // the app sets one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FabFormBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Inflates the layout and builds its binding in one step. A non-null root supplies layout
        // params, and attachToRoot true also adds the tree to it.
        return ViewDataBinding.<FabFormBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_add_vehicle, root, attachToRoot, component);
    }
}
