/*
 * Data binding of the vehicle cell that shows the registration of the checkout's vehicle. setState
 * stores the view model, sets dirty bit 0x2 and requests a rebind. executeBindings then observes
 * the model's checkout summary LiveData as local field 0 and writes the vehicle's registration
 * into vehicleText. When that LiveData changes, onFieldChange sets bit 0x1, so the next
 * executeBindings reads the new value. invalidateAll sets bit 0x4 to force a full rebind, and all
 * dirty-bit access is synchronized on the binding.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.account.BaseVehicle;
import app.checkout3.StartStopCheckoutViewModel;
import com.soldevex.feature.checkout.data.model.StartStopCheckoutModel;

/**
 * Data binding of layout cell_checkout_start_stop_vehicle (the start/stop checkout's vehicle cell, included by
 * CheckoutStartStopBinding): the registration of the checkout's vehicle, and the views the screen uses.
 */
public class VehicleCellBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout cellButton;

  @NonNull
  public final ImageView changeIndicator;

  @NonNull
  public final AppCompatTextView vehicleText;

  @Nullable
  protected StartStopCheckoutViewModel mState;

  /**
   * Starts as all ones, so hasPendingBindings is true before the first bind; invalidateAll in the
   * constructor then replaces it with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public VehicleCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One local field: slot 0 holds the observed checkout summary LiveData.
    super(bindingComponent, root, 1);
    this.cellButton = root.findViewById(com.soldevex.jp.R.id.cell_button);
    this.changeIndicator = root.findViewById(com.soldevex.jp.R.id.change_indicator);
    this.vehicleText = root.findViewById(com.soldevex.jp.R.id.vehicle_text);
    setRootTag(root);
    invalidateAll();
  }

  public void setState(@Nullable StartStopCheckoutViewModel state) {
    this.mState = state;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // 34 is the same variable id that setVariable accepts for the state.
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (34 == variableId) {
      setState((StartStopCheckoutViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StartStopCheckoutViewModel state = mState;
    // 0x7 covers all three dirty bits, so any of them rebinds the text.
    if ((dirtyFlags & 0x7L) != 0) {
      // The checkout's state (local field 0): a change of its vehicle rebinds the registration.
      LiveData<StartStopCheckoutModel> summary = state != null ? state.getCheckoutSummary() : null;
      // Re-registering on each bind moves observation to the current state's LiveData, or drops it
      // when the state is null.
      updateLiveDataRegistration(0, summary);
      StartStopCheckoutModel model = summary != null ? summary.getValue() : null;
      BaseVehicle vehicle = model != null ? model.getVehicle() : null;
      // A null at any step (state, summary, value or vehicle) sets the text to null.
      TextViewBindingAdapter.setText(vehicleText, vehicle != null ? vehicle.getRegistration() : null);
    }
  }
}
