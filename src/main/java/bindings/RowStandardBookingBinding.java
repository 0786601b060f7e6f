package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout row_standard_booking: the views its callers use, and the variables they set.
 * The concrete class is RowStandardBookingBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class RowStandardBookingBinding extends ViewDataBinding {
  @NonNull
  public final bindings.LandingActionRowBinding primaryField;

  @NonNull
  public final bindings.LandingActionRowBinding secondaryField;

  @NonNull
  public final bindings.LandingActionRowBinding dividerView;

  @NonNull
  public final bindings.LandingActionRowBinding phoneField;

  @NonNull
  public final bindings.LandingActionRowBinding emailField;

  @Nullable
  protected app.searchparking.ui.BookingTextFormatter mHeaderModel;

  @Nullable
  protected app.providers2.BookingState.Standard mButtonModel;

  protected RowStandardBookingBinding(Object _bindingComponent, View _root, int _localFieldCount, bindings.LandingActionRowBinding primaryField, bindings.LandingActionRowBinding secondaryField, bindings.LandingActionRowBinding dividerView, bindings.LandingActionRowBinding phoneField, bindings.LandingActionRowBinding emailField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryField = primaryField;
    this.secondaryField = secondaryField;
    this.dividerView = dividerView;
    this.phoneField = phoneField;
    this.emailField = emailField;
  }

  public abstract void setHeaderModel(@Nullable app.searchparking.ui.BookingTextFormatter headerModel);

  @Nullable
  public app.searchparking.ui.BookingTextFormatter getHeaderModel() {
    return mHeaderModel;
  }

  public abstract void setButtonModel(@Nullable app.providers2.BookingState.Standard buttonModel);

  @Nullable
  public app.providers2.BookingState.Standard getButtonModel() {
    return mButtonModel;
  }

  @NonNull
  public static RowStandardBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowStandardBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowStandardBookingBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_standard_booking, root, attachToRoot, component);
  }

  @NonNull
  public static RowStandardBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowStandardBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowStandardBookingBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_standard_booking, null, false, component);
  }

  public static RowStandardBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowStandardBookingBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowStandardBookingBinding) bind(component, view, com.soldevex.jp.R.layout.row_standard_booking);
  }
}
