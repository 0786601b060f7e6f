/*
 * Binds the price section layout, a LinearLayout root with a cancellation message icon and text.
 * inflate builds it and bind finds both children by id, failing on the first one missing.
 * LayoutListingDetailsContentBinding also calls bind on its included price_section view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout layout_listing_price_section (the price section of the listing screen's content, with its cancellation message): the views its callers use, found by id.
 */
public final class LayoutListingPriceSectionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView cancellationMessageIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView cancellationMessageText;

  private LayoutListingPriceSectionBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView cancellationMessageIcon,
      @NonNull androidx.appcompat.widget.AppCompatTextView cancellationMessageText) {
    this.rootView = rootView;
    this.cancellationMessageIcon = cancellationMessageIcon;
    this.cancellationMessageText = cancellationMessageText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListingPriceSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent only supplies layout params; with attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_listing_price_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListingPriceSectionBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, so the code below runs only when a lookup failed; the icon is
    // checked first, so if both views are absent the icon's id is reported.
    missingId: {
      id = com.soldevex.jp.R.id.cancellation_message_icon;
      androidx.appcompat.widget.AppCompatImageView cancellationMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancellationMessageIcon == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.cancellation_message_text;
      androidx.appcompat.widget.AppCompatTextView cancellationMessageText = ViewBindings.findChildViewById(rootView, id);
      if (cancellationMessageText == null) {
        break missingId;
      }
      // The view passed in must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutListingPriceSectionBinding((android.widget.LinearLayout) rootView, cancellationMessageIcon, cancellationMessageText);
    }
    // This is reached only by break, with id naming the missing view; getResourceName turns it
    // into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
