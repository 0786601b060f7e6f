/*
 * Wraps the inflated activity_search_parking layout, whose root is a FrameLayout, in a binding
 * object. inflate builds the view tree and hands it to bind, which checks for null and casts the
 * root. getRoot returns that same view. No child views are looked up, so the binding holds only
 * the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_search_parking: its root is the container the search fragment
 * is added to.
 */
public final class ActivitySearchParkingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySearchParkingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchParkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attach stays false so
    // only the attachToParent flag below decides whether the root is added.
    View root = inflater.inflate(com.soldevex.jp.R.layout.activity_search_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchParkingBinding bind(@NonNull View rootView) {
    // A null view ends in a NullPointerException naming rootView. A root that is not a FrameLayout
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivitySearchParkingBinding((FrameLayout) rootView);
  }
}
