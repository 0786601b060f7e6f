/*
 * View binding of the session card layout, holding only its LinearLayout root. inflate inflates
 * the layout and passes the root to bind, which wraps it without looking up any child views.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout layout_start_stop_session_card (the start/stop checkout's session card; the screen
 * uses only its root).
 */
public final class LayoutStartStopSessionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutStartStopSessionCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartStopSessionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; the view is added
    // by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_start_stop_session_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartStopSessionCardBinding bind(@NonNull View rootView) {
    return new LayoutStartStopSessionCardBinding((LinearLayout) rootView);
  }
}
