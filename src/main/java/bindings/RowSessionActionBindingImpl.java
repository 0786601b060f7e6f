package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete RowSessionActionBinding for layout row_session_action. The layouts here carry no binding tags, so the views are found
 * by id in the inflated layout; the variables are stored (the tree shows no expressions that they bind).
 */
public class RowSessionActionBindingImpl extends RowSessionActionBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public RowSessionActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.timer_text),
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.price_text),
        (com.google.android.material.button.MaterialButton) root.findViewById(com.soldevex.jp.R.id.action_button),
        ((bindings.LandingActionRowBinding) (bindings.LandingActionRowBinding.bind(root.findViewById(com.soldevex.jp.R.id.primary_action_card)))),
        ((bindings.LandingActionRowBinding) (bindings.LandingActionRowBinding.bind(root.findViewById(com.soldevex.jp.R.id.secondary_action_card)))));
    setRootTag(root);
    invalidateAll();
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No BR ids exist in this tree; variables are set through their setters.
    return false;
  }

  @Override
  public void setTimeModel(@Nullable app.searchparking.ui.BookingTextFormatter timeModel) {
    this.mTimeModel = timeModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setSessionState(@Nullable app.providers2.BookingState.ActiveStartStopBooking sessionState) {
    this.mSessionState = sessionState;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
