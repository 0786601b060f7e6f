package com.soldevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout dialog_select_vehicle: the views its callers use, and the variables they set.
 * The view model variable is typed Object: the class its dialog names is not declared in this tree.
 * The concrete class is DialogSelectVehicleBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class DialogSelectVehicleBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Nullable
  protected java.lang.Object mModel;

  protected DialogSelectVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.MaterialToolbar toolbar, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable java.lang.Object model);

  @Nullable
  public java.lang.Object getModel() {
    return mModel;
  }

  @NonNull
  public static DialogSelectVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectVehicleBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.dialog_select_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectVehicleBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.dialog_select_vehicle, null, false, component);
  }

  public static DialogSelectVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectVehicleBinding) bind(component, view, com.soldevex.jp.R.layout.dialog_select_vehicle);
  }
}
