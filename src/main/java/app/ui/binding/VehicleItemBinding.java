/*
 * Shows a Vehicle in the base_vehicle row. The presenter's durationFormatter turns the vehicle
 * into a title and a subtitle, BackgroundBindings loads its make logo into the icon, and the
 * container gets a flat background. setPresenter and setVehicle, or setVariable with ids 29 and
 * 33, store a value, mark its bit and request a rebind. executeBindings then updates only the
 * views that those bits, or the full-rebind bit, cover.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle;

import app.checkout.ui2.DateSelectionFormatter;
import app.view.binding.BackgroundBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Bit 1 is a presenter change, bit 2 a vehicle change and bit 4 a full rebind from invalidateAll().
 */
public final class VehicleItemBinding extends BaseVehicleBinding {

   // Finds the views by id in the inflated layout base_vehicle (the layouts here carry no binding tags).
   public VehicleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // The delegated constructor already calls invalidateAll, so the root is tagged only after
      // the first rebind has been requested.
      this(bindingComponent, root,
            (AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.icon_view),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_view),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.subtitle_view),
            (ConstraintLayout) root);
      setRootTag(root);
   }


    /**
     * Starts at 0 and the constructor calls invalidateAll(), so the first rebind also applies the background.
     */
    public long dirtyFlags;

    public VehicleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView subtitleView, ConstraintLayout container) {
        super(bindingComponent, view, iconView, titleView, subtitleView, container);
        invalidateAll();
    }

    @Override
    public final void setPresenter(DateSelectionFormatter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        DateSelectionFormatter presenter = this.presenter;
        Vehicle vehicle = this.vehicle;
        // With mask 7, any change formats both texts again.
        long maskedFlags = flags & 7L;
        String label = null;
        CharSequence subtitle = null;

        // Without a presenter both texts stay null and are written as null. The vehicle may itself
        // be null and is passed to the formatter as it is.
        if (maskedFlags != 0L && presenter != null) {
            label = presenter.durationFormatter.formatLabel(vehicle);
            subtitle = presenter.durationFormatter.formatDetail(vehicle);
        }
        // Mask 6 means a vehicle change or a full rebind. Example: setPresenter alone gives flags
        // 1, so the texts are redone but the logo is not reloaded.
        if ((flags & 6L) != 0L) {
            BackgroundBindings.loadMakeLogo(this.iconView, vehicle);
        }
        if (maskedFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, label);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((flags & 4L) != 0L) {
            // Only invalidateAll sets bit 4, so the background is applied on full rebinds alone.
            BackgroundBindings.applyFlatBackground(this.container);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which lies inside both the 7 and 6 masks, so a
            // full rebind also redoes the texts and the logo.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int viewId, Object object, int localFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setPresenter((DateSelectionFormatter) variable);
        } else if (33 == variableId) {
            setVehicle((Vehicle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
