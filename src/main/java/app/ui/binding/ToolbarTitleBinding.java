/*
 * Abstract data binding for the toolbar_title layout, holding a navigation icon, a toolbar and a
 * title view. It also carries homeVisible and title variables that subclasses set through the two
 * abstract setters. The static inflate and bind overloads without a component pass
 * DataBindingUtil's default one to the overloads that take it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarTitleBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView navIcon;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final AppCompatTextView titleView;
	/**
	 * Both values start as null and hold what a subclass's setter stores.
	 */
	public Boolean homeVisible;
	public String title;

	public ToolbarTitleBinding(DataBindingComponent component, View root, AppCompatImageView navIcon, Toolbar toolbar, AppCompatTextView titleView) {
		// 0 means the base class observes no fields for this binding; the two variables are plain
		// values.
		super(component, root, 0);
		this.navIcon = navIcon;
		this.toolbar = toolbar;
		this.titleView = titleView;
	}

	public abstract void setHomeVisible(Boolean data);

	public abstract void setTitle(String data);

   // Static members in the form generated binding classes have, keyed to layout toolbar_title.
   @androidx.annotation.NonNull
   public static ToolbarTitleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ToolbarTitleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // inflateInternal inflates toolbar_title under the given parent and returns its binding as
      // this type.
      return androidx.databinding.ViewDataBinding.<ToolbarTitleBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.toolbar_title, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ToolbarTitleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ToolbarTitleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // No parent and no attaching, so no parent layout parameters are applied and the caller adds
      // the view.
      return androidx.databinding.ViewDataBinding.<ToolbarTitleBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.toolbar_title, null, false, component);
   }

   public static ToolbarTitleBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ToolbarTitleBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // The view should be the root of a toolbar_title layout for the cast to hold.
      return (ToolbarTitleBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.toolbar_title);
   }
}
