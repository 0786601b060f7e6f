/*
 * Abstract data-binding holder for an app bar: it keeps the AppBarLayout, its toolbar and a title
 * text view, and leaves setToolbarModel to a concrete subclass, which receives the views through
 * this constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dispatch.DriverBookingDetailsViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class AppBarBaseBinding extends ViewDataBinding {

   public static final int DEFAULT_FLAGS;
   @NonNull
   public final AppBarLayout appBar;
   @NonNull
   public final MaterialTextView titleView;
   @NonNull
   public final Toolbar toolbar;
   public DriverBookingDetailsViewModel toolbarModel;

   static {
      DEFAULT_FLAGS = 0;
   }

   public AppBarBaseBinding(DataBindingComponent component, View root, AppBarLayout appBar, MaterialTextView titleView, Toolbar toolbar) {
      // The last argument is the number of observable local fields the binding tracks, which is
      // one here.
      super(component, root, 1);
      this.appBar = appBar;
      this.titleView = titleView;
      this.toolbar = toolbar;
   }

   public abstract void setToolbarModel(DriverBookingDetailsViewModel toolbarModel);
}
