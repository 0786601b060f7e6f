/*
 * Holds the views of the listing_edit layout and its VehicleSearchViewModel variable. It adds
 * static inflate and bind factories for that layout, and getters that expose some views and the
 * variable under other names. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, which call ViewDataBinding with R.layout.listing_edit.
 * setVm only forwards to setViewModel, so it keeps whatever registration and rebind scheduling
 * that setter does.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldevex.common.ui.widget.InputForm;

import app.usermanagement.viewmodel.VehicleSearchViewModel;

public abstract class ListingEditBinding extends androidx.databinding.ViewDataBinding {
   /**
    * Always 0, set once in the static block.
    */
   public static final int NONE;
   @NonNull
   public final FloatingActionButton fab;
   @NonNull
   public final CoordinatorLayout rootLayout;
   @NonNull
   public final CoordinatorLayout contentLayout;
   @NonNull
   public final AppCompatImageView imageView;
   @NonNull
   public final AppCompatEditText editText;
   @NonNull
   public final InputForm inputForm;
   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final Toolbar toolbar;
   /**
    * Read by the binding pass and by both inverse-binding watchers, which write edited text into
    * its searchQuery.
    */
   public VehicleSearchViewModel viewModel;

   static {
      NONE = 0;
   }

   public ListingEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FloatingActionButton fab, CoordinatorLayout rootLayout, CoordinatorLayout contentLayout, AppCompatImageView imageView, AppCompatEditText editText, InputForm inputForm, ProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar) {
      // The 2 reserves local slots 0 and 1, which ListingEditBindingImpl uses for the search query
      // LiveData and the view model.
      super(bindingComponent, root, 2);
      this.fab = fab;
      this.rootLayout = rootLayout;
      this.contentLayout = contentLayout;
      this.imageView = imageView;
      this.editText = editText;
      this.inputForm = inputForm;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }

   public abstract void setViewModel(VehicleSearchViewModel viewModel);

   // Static members in the form generated binding classes have, keyed to layout listing_edit.
   @androidx.annotation.NonNull
   public static ListingEditBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ListingEditBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // inflateInternal inflates listing_edit and returns the binding made for its root, cast to
      // this type.
      return androidx.databinding.ViewDataBinding.<ListingEditBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.listing_edit, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static ListingEditBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static ListingEditBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // No parent and no attaching; the caller places the root view.
      return androidx.databinding.ViewDataBinding.<ListingEditBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.listing_edit, null, false, component);
   }

   /**
    * Wraps an already inflated listing_edit view instead of inflating a new one.
    */
   public static ListingEditBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ListingEditBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      return (ListingEditBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.listing_edit);
   }

   /** The search form's container (shown while there is no active query): the content layout. */
   @NonNull
   public CoordinatorLayout getContainerSearchVehicleModel() {
      return contentLayout;
   }

   /** The search field. */
   @NonNull
   public AppCompatEditText getInputSearch() {
      // This is the field the text watcher reads and the binding pass writes the query into.
      return editText;
   }

   /** The vehicle model input form. */
   @NonNull
   public InputForm getInputVehicleModel() {
      // Receives the query through InputFormBindings.setFormText in each binding pass that reads
      // it.
      return inputForm;
   }

   /** The view model variable under the name the screen binds it by. */
   public VehicleSearchViewModel getVm() {
      // Returns the stored field with no rebind side effect.
      return viewModel;
   }

   public void setVm(VehicleSearchViewModel vm) {
      // Going through setViewModel rather than assigning the field keeps the slot 1 registration,
      // dirty bit and rebind request that ListingEditBindingImpl performs.
      setViewModel(vm);
   }
}
