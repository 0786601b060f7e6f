/*
 * Declares the typed views and the view-model variable of the EV booking detail layout, plus
 * static ways to inflate or bind it. Each overload without a component forwards to its deprecated
 * twin with DataBindingUtil's default component. Those twins reach ViewDataBinding with this
 * layout's id. The constructor only stores the views it is handed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout activity_ev_booking_detail: the views its callers use, and the variables they set.
 * The concrete class is ActivityEvBookingDetailBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class ActivityEvBookingDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;

  @Nullable
  protected app.ui.dispatch.DriverBookingDetailsViewModel mViewmodel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the concrete class
   * passes 0.
   */
  protected ActivityEvBookingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout, androidx.appcompat.widget.Toolbar toolbar, androidx.appcompat.widget.AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  /**
   * The implementation stores the value in mViewmodel and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable app.ui.dispatch.DriverBookingDetailsViewModel viewmodel);

  @Nullable
  public app.ui.dispatch.DriverBookingDetailsViewModel getViewmodel() {
    // Null until setViewmodel is called.
    return mViewmodel;
  }

  @NonNull
  public static ActivityEvBookingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the overload below with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvBookingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvBookingDetailBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.activity_ev_booking_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEvBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEvBookingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEvBookingDetailBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.activity_ev_booking_detail, null, false, component);
  }

  public static ActivityEvBookingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEvBookingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout.
    return (ActivityEvBookingDetailBinding) bind(component, view, com.soldevex.jp.R.layout.activity_ev_booking_detail);
  }
}
