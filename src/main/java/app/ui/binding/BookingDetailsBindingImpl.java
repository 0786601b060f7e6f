package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking;

/**
 * Concrete BookingDetailsBinding for layout layout_booking_summary_card. The layouts here carry no
 * binding tags, so the views are found by id in the inflated layout; the booking is stored (the
 * tree shows no expressions that it binds: the landing adapter fills the views itself).
 */
public class BookingDetailsBindingImpl extends BookingDetailsBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public BookingDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root,
        (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.header_text),
        (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.subheader_text),
        (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.price_text),
        (MaterialTextView) root.findViewById(com.soldevex.jp.R.id.status_text),
        (RecyclerView) root.findViewById(com.soldevex.jp.R.id.item_list));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
  public void setBooking(@Nullable Booking booking) {
    this.booking = booking;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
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
