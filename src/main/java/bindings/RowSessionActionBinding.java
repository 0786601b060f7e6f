package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout row_session_action: the views its callers use, and the variables they set.
 * The concrete class is RowSessionActionBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class RowSessionActionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView timerText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceText;

  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @NonNull
  public final bindings.LandingActionRowBinding primaryActionCard;

  @NonNull
  public final bindings.LandingActionRowBinding secondaryActionCard;

  @Nullable
  protected app.searchparking.ui.BookingTextFormatter mTimeModel;

  @Nullable
  protected app.providers2.BookingState.ActiveStartStopBooking mSessionState;

  protected RowSessionActionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView timerText, androidx.appcompat.widget.AppCompatTextView priceText, com.google.android.material.button.MaterialButton actionButton, bindings.LandingActionRowBinding primaryActionCard, bindings.LandingActionRowBinding secondaryActionCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timerText = timerText;
    this.priceText = priceText;
    this.actionButton = actionButton;
    this.primaryActionCard = primaryActionCard;
    this.secondaryActionCard = secondaryActionCard;
  }

  public abstract void setTimeModel(@Nullable app.searchparking.ui.BookingTextFormatter timeModel);

  @Nullable
  public app.searchparking.ui.BookingTextFormatter getTimeModel() {
    return mTimeModel;
  }

  public abstract void setSessionState(@Nullable app.providers2.BookingState.ActiveStartStopBooking sessionState);

  @Nullable
  public app.providers2.BookingState.ActiveStartStopBooking getSessionState() {
    return mSessionState;
  }

  @NonNull
  public static RowSessionActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSessionActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSessionActionBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_session_action, root, attachToRoot, component);
  }

  @NonNull
  public static RowSessionActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSessionActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowSessionActionBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.row_session_action, null, false, component);
  }

  public static RowSessionActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSessionActionBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSessionActionBinding) bind(component, view, com.soldevex.jp.R.layout.row_session_action);
  }
}
