/*
 * Exposes the header text view of dialog_navigation_check_vehicle and a state variable of
 * BookingActionViewModel type, with the subclass doing the rebinding. The inflate and bind
 * overloads all reach the ViewDataBinding static helpers with this layout's id, and pick the
 * default DataBindingComponent when none is given. The subclass's setState saves the value into
 * mState, sets dirty bit 0x1 and asks for a rebind. Its executeBindings only clears the flags, so
 * the state is held for callers to read rather than pushed into views.
 */
package com.soldevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout dialog_navigation_check_vehicle: the views its callers use, and the variables they set.
 * The concrete class is DialogNavigationCheckVehicleBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class DialogNavigationCheckVehicleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView header;

  /**
   * Read back by getState; null before the first setState.
   */
  @Nullable
  protected app.places.search.BookingActionViewModel mState;

  protected DialogNavigationCheckVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  public abstract void setState(@Nullable app.places.search.BookingActionViewModel state);

  @Nullable
  public app.places.search.BookingActionViewModel getState() {
    return mState;
  }

  @NonNull
  public static DialogNavigationCheckVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing root with attachToRoot false still lets root supply layout params without adding the
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNavigationCheckVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNavigationCheckVehicleBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.dialog_navigation_check_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNavigationCheckVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNavigationCheckVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so root-level layout_ attributes that need a parent are not
    // applied at this point.
    return ViewDataBinding.<DialogNavigationCheckVehicleBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.dialog_navigation_check_vehicle, null, false, component);
  }

  public static DialogNavigationCheckVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNavigationCheckVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNavigationCheckVehicleBinding) bind(component, view, com.soldevex.jp.R.layout.dialog_navigation_check_vehicle);
  }
}
