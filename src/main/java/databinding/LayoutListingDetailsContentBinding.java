package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout layout_listing_details_content (the scrolling content of the listing screen): the views its callers use, found by id.
 */
public final class LayoutListingDetailsContentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final LayoutCancellationInfoBinding cancellationInfo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReviews;

  private LayoutListingDetailsContentBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull LayoutCancellationInfoBinding cancellationInfo,
      @NonNull androidx.recyclerview.widget.RecyclerView rvReviews) {
    this.rootView = rootView;
    this.cancellationInfo = cancellationInfo;
    this.rvReviews = rvReviews;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListingDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_listing_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListingDetailsContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.soldevex.jp.R.id.cancellation_info;
      View cancellationInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cancellationInfoView == null) {
        break missingId;
      }
      LayoutCancellationInfoBinding cancellationInfo = LayoutCancellationInfoBinding.bind(cancellationInfoView);
      id = com.soldevex.jp.R.id.rv_reviews;
      androidx.recyclerview.widget.RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }
      return new LayoutListingDetailsContentBinding((android.widget.LinearLayout) rootView, cancellationInfo, rvReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
