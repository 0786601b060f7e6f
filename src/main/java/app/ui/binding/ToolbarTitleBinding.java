package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Toolbar layout with a navigation icon and a title view, fixed at construction.
 */
public abstract class ToolbarTitleBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView navIcon;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final AppCompatTextView titleView;
	/**
	 * Both stay null until their abstract setters run, and title may also be set to null.
	 */
	public Boolean homeVisible;
	public String title;

	public ToolbarTitleBinding(DataBindingComponent component, View root, AppCompatImageView navIcon, Toolbar toolbar, AppCompatTextView titleView) {
		super(component, root, 0);
		this.navIcon = navIcon;
		this.toolbar = toolbar;
		this.titleView = titleView;
	}

	public abstract void setHomeVisible(Boolean data);

	public abstract void setTitle(String data);
}
