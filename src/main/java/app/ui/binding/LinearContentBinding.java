/*
 * Abstract data binding that holds a list container and a nested header binding, plus a state
 * variable that subclasses set through setState; the base class tracks two observable local fields
 * for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.places.search.BookingActionViewModel;

public abstract class LinearContentBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout listContainer;
	@NonNull
	public final LayoutRowInfoBinding header;
	public BookingActionViewModel state;
	public static final int DEFAULT = 0;

	public LinearContentBinding(DataBindingComponent component, View root, LinearLayout listContainer, LayoutRowInfoBinding header) {
		super(component, root, 2);
		this.listContainer = listContainer;
		this.header = header;
	}

	public abstract void setState(BookingActionViewModel data);
}
