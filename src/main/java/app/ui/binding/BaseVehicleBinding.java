/*
 * Abstract binding for the base_vehicle layout. It stores an icon, a title, a subtitle and a
 * ConstraintLayout container as final fields, plus a Vehicle and a DateSelectionFormatter that
 * subclasses set through the abstract setters. VehicleItemBinding implements those setters: it
 * formats the title and subtitle through the presenter and loads the icon for the vehicle. The
 * static inflate and bind methods resolve base_vehicle through ViewDataBinding and take the
 * default component from DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle;

import app.checkout.ui2.DateSelectionFormatter;

public abstract class BaseVehicleBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final ConstraintLayout container;
    /**
     * Both fields may stay null. Without a presenter VehicleItemBinding leaves the texts null, and
     * it passes a null vehicle on to its formatter and logo loader.
     */
    public Vehicle vehicle;
    public DateSelectionFormatter presenter;

    public BaseVehicleBinding(androidx.databinding.DataBindingComponent component, View view, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView, ConstraintLayout container) {
        // Reserves no observed-field slots, so edits inside a Vehicle that is already set are not
        // watched. In VehicleItemBinding only the setters and invalidateAll mark the binding
        // dirty.
        super(component, view, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
    }

    public abstract void setPresenter(DateSelectionFormatter presenter);

    public abstract void setVehicle(Vehicle vehicle);

   // Static members in the form generated binding classes have, keyed to layout base_vehicle.
   @androidx.annotation.NonNull
   public static BaseVehicleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static BaseVehicleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // Inflates base_vehicle and casts the binding. The view joins root only when attachToRoot is
      // true.
      return androidx.databinding.ViewDataBinding.<BaseVehicleBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.base_vehicle, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static BaseVehicleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static BaseVehicleBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      return androidx.databinding.ViewDataBinding.<BaseVehicleBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.base_vehicle, null, false, component);
   }

   public static BaseVehicleBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static BaseVehicleBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Attaches to a view already inflated from base_vehicle. The cast fails if that view's
      // binding is of another class.
      return (BaseVehicleBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.base_vehicle);
   }
}
