/*
 * Abstract data binding for a layout with a title text view, a toolbar, a coordinator root and a
 * recycler view. It also holds a RideViewModel slot set through the abstract setModel, and it
 * reserves one observable field with ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout3.RideViewModel;

public abstract class ToolbarListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays null until assigned, and it is not final, so the concrete setModel can replace it.
     */
    public RideViewModel model;

    /**
     * Arguments run view, title text, toolbar, root, component, list, which differs from the field
     * order.
     */
    public ToolbarListBinding(View view, AppCompatTextView vacancyName, Toolbar toolbar, CoordinatorLayout rootLayout, DataBindingComponent bindingComponent, RecyclerView recyclerViewTwo) {
        super(bindingComponent, view, 1);
        this.vacancyName = vacancyName;
        this.rootLayout = rootLayout;
        this.recyclerViewTwo = recyclerViewTwo;
        this.toolbar = toolbar;
    }

    public abstract void setModel(RideViewModel rideViewModel);

    @NonNull
    public final AppCompatTextView vacancyName;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerViewTwo;
    @NonNull
    public final Toolbar toolbar;
}
