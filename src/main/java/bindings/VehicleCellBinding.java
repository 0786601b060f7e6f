package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout layout_start_stop_vehicle_cell (the start/stop checkout's vehicle cell): the views the
 * screen uses, found by id.
 */
public final class VehicleCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cellButton;

  @NonNull
  public final ImageView changeIndicator;

  private VehicleCellBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout cellButton,
      @NonNull ImageView changeIndicator) {
    this.rootView = rootView;
    this.cellButton = cellButton;
    this.changeIndicator = changeIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_start_stop_vehicle_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleCellBinding bind(@NonNull View rootView) {
    return new VehicleCellBinding((LinearLayout) rootView,
        (FrameLayout) rootView.findViewById(com.soldevex.jp.R.id.cell_button),
        (ImageView) rootView.findViewById(com.soldevex.jp.R.id.change_indicator));
  }
}
