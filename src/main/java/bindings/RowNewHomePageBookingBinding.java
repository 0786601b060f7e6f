/*
 * Declares the data binding of the home page booking row: four nested bindings held as public
 * final fields, three landing action rows and one booking details card, with no variables of its
 * own. The inflate overloads all end in ViewDataBinding.inflateInternal with this layout's id, and
 * the bind overloads end in ViewDataBinding.bind, so the data-binding mapper picks the concrete
 * class. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout row_new_home_page_booking: the views its callers use.
 * The concrete class is RowNewHomePageBookingBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class RowNewHomePageBookingBinding extends ViewDataBinding {
  /**
   * Each row field is a full LandingActionRowBinding, so its click listener is set through that
   * binding's setClickListener; this class declares no variable setters.
   */
  @NonNull
  public final bindings.LandingActionRowBinding topRow;

  @NonNull
  public final bindings.LandingActionRowBinding sideNav;

  @NonNull
  public final app.ui.binding.BookingDetailsBinding3 summaryCard;

  @NonNull
  public final bindings.LandingActionRowBinding bottomRow;


  protected RowNewHomePageBookingBinding(Object _bindingComponent, View _root, int _localFieldCount, bindings.LandingActionRowBinding topRow, bindings.LandingActionRowBinding sideNav, app.ui.binding.BookingDetailsBinding3 summaryCard, bindings.LandingActionRowBinding bottomRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topRow = topRow;
    this.sideNav = sideNav;
    this.summaryCard = summaryCard;
    this.bottomRow = bottomRow;
  }


  @NonNull
  public static RowNewHomePageBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNewHomePageBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNewHomePageBookingBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_new_home_page_booking, root, attachToRoot, component);
  }

  @NonNull
  public static RowNewHomePageBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowNewHomePageBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row inflates detached and no layout params are generated from a
    // parent.
    return ViewDataBinding.<RowNewHomePageBookingBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_new_home_page_booking, null, false, component);
  }

  public static RowNewHomePageBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowNewHomePageBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this binding type for the row's layout id; the
    // component argument is passed on as given.
    return (RowNewHomePageBookingBinding) bind(component, view, com.soldevex.jp.R.layout.row_new_home_page_booking);
  }
}
