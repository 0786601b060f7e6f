package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout row_booking_card: the views its callers use.
 * The concrete class is RowBookingCardBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class RowBookingCardBinding extends ViewDataBinding {
  @NonNull
  public final app.ui.binding.BookingDetailsBinding3 summaryCard;


  protected RowBookingCardBinding(Object _bindingComponent, View _root, int _localFieldCount, app.ui.binding.BookingDetailsBinding3 summaryCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryCard = summaryCard;
  }


  @NonNull
  public static RowBookingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBookingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowBookingCardBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_booking_card, root, attachToRoot, component);
  }

  @NonNull
  public static RowBookingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBookingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowBookingCardBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_booking_card, null, false, component);
  }

  public static RowBookingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowBookingCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowBookingCardBinding) bind(component, view, com.soldevex.jp.R.layout.row_booking_card);
  }
}
