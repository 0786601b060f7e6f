/*
 * Wraps the best price guarantee layout, exposing only its LinearLayout root; bind checks no
 * children and just casts the view it is given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout layout_listing_best_price_guarantee (the best price guarantee banner of the listing screen's
 * content): its callers use only the root.
 */
public final class LayoutListingBestPriceGuaranteeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  private LayoutListingBestPriceGuaranteeBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListingBestPriceGuaranteeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_listing_best_price_guarantee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListingBestPriceGuaranteeBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this check turns a null argument into
    // a NullPointerException naming rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than LinearLayout throws ClassCastException here.
    return new LayoutListingBestPriceGuaranteeBinding((android.widget.LinearLayout) rootView);
  }
}
