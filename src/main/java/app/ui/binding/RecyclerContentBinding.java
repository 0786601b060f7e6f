/*
 * Abstract data binding that only holds a divider, a RecyclerView and a container layout; passing
 * 0 to the base constructor means it observes no fields, and subclasses add any binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContentBinding extends ViewDataBinding {
	@NonNull
	public final View divider;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final ConstraintLayout container;

	public RecyclerContentBinding(DataBindingComponent component, View root, View divider, RecyclerView recyclerView, ConstraintLayout container) {
		super(component, root, 0);
		this.divider = divider;
		this.recyclerView = recyclerView;
		this.container = container;
	}
}
