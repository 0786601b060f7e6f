package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete ActivityStartStopCheckoutBinding for layout activity_start_stop_checkout. The layouts here carry no binding tags, so the views are found
 * by id in the inflated layout; the variables are stored (the tree shows no expressions that they bind).
 */
public class ActivityStartStopCheckoutBindingImpl extends ActivityStartStopCheckoutBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityStartStopCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) root.findViewById(com.soldevex.jp.R.id.toolbar)
        , (android.widget.LinearLayout) root.findViewById(com.soldevex.jp.R.id.content_layout)
        , (android.widget.LinearLayout) root.findViewById(com.soldevex.jp.R.id.listing_layout)
        , bindings.LayoutStartStopSessionCardBinding.bind(root.findViewById(com.soldevex.jp.R.id.session_card))
        , (android.widget.LinearLayout) root.findViewById(com.soldevex.jp.R.id.summary_layout)
        , bindings.VehicleCellBinding.bind(root.findViewById(com.soldevex.jp.R.id.vehicle_cell))
        , (android.widget.LinearLayout) root.findViewById(com.soldevex.jp.R.id.payment_layout)
        , (android.widget.LinearLayout) root.findViewById(com.soldevex.jp.R.id.reminder_time_group)
        , (android.widget.LinearLayout) root.findViewById(com.soldevex.jp.R.id.panel_two)
        , (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.subtitle_text)
        , (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.start_session_hint)
        , (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(com.soldevex.jp.R.id.container)
        , (androidx.constraintlayout.widget.ConstraintLayout) root.findViewById(com.soldevex.jp.R.id.action_layout)
        , (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.session_timer_label)
        , (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.session_timer)
        , (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.stop_session_title)
        , (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.stop_session_subtitle)
        , (com.ncorti.slidetoact.SlideToActView) root.findViewById(com.soldevex.jp.R.id.slide_stop_session)
        , (android.widget.Space) root.findViewById(com.soldevex.jp.R.id.number_plate_change_space)
        , (android.widget.LinearLayout) root.findViewById(com.soldevex.jp.R.id.footer_layout)
        , (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.terms_text));
    setRootTag(root);
    // Sliding to the end ends the bound view model's session (the start/stop checkout's slide callback).
    slideStopSession.setOnSlideCompleteListener(view -> {
      if (mViewModel != null) mViewModel.onSlideCompleted();
    });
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
  public void setViewModel(@Nullable app.checkout3.StartStopCheckoutViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setTextFactory(@Nullable app.format.MessageFormatter textFactory) {
    this.mTextFactory = textFactory;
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
