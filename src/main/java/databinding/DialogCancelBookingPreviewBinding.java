package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout dialog_cancel_booking_preview: the views its callers use, and the variables they set.
 * The concrete class is DialogCancelBookingPreviewBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class DialogCancelBookingPreviewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancellationMessage;

  @NonNull
  public final com.google.android.material.textfield.MaterialAutoCompleteTextView input;

  @Nullable
  protected app.ui.dispatch.CancelBookingViewModel mViewModel;

  @Nullable
  protected java.lang.Object mCost;

  @Nullable
  protected java.lang.String mCurrency;

  @Nullable
  protected java.lang.Object mPayout;

  protected DialogCancelBookingPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView cancellationMessage, com.google.android.material.textfield.MaterialAutoCompleteTextView input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancellationMessage = cancellationMessage;
    this.input = input;
  }

  public abstract void setViewModel(@Nullable app.ui.dispatch.CancelBookingViewModel viewModel);

  @Nullable
  public app.ui.dispatch.CancelBookingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCost(@Nullable java.lang.Object cost);

  @Nullable
  public java.lang.Object getCost() {
    return mCost;
  }

  public abstract void setCurrency(@Nullable java.lang.String currency);

  @Nullable
  public java.lang.String getCurrency() {
    return mCurrency;
  }

  public abstract void setPayout(@Nullable java.lang.Object payout);

  @Nullable
  public java.lang.Object getPayout() {
    return mPayout;
  }

  @NonNull
  public static DialogCancelBookingPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelBookingPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCancelBookingPreviewBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.dialog_cancel_booking_preview, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelBookingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelBookingPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCancelBookingPreviewBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.dialog_cancel_booking_preview, null, false, component);
  }

  public static DialogCancelBookingPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelBookingPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCancelBookingPreviewBinding) bind(component, view, com.soldevex.jp.R.layout.dialog_cancel_booking_preview);
  }
}
