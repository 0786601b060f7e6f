/*
 * Binds the listing header layout: a LinearLayout root whose descendants include a
 * ConstraintLayout named fakeRoot, a travel mode icon, three duration texts, a price group, and
 * price and unit texts. inflate builds the tree and bind looks up these eight views by id in
 * order, throwing on the first one absent. The binding keeps only the references and sets nothing
 * on the views.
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
 * View binding of layout layout_listing_details_header (the travel time and price header of the listing screen): the views its callers use, found by id.
 */
public final class LayoutListingDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * This is a descendant, not the binding's root: getRoot returns the outer LinearLayout, so code
   * that needs the whole header must use getRoot rather than this field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout fakeRoot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgTravelMode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTravelDuration;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTravelDurationLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtDuration;

  /**
   * The price_group container; txtPrice and txtPriceUnit are found by separate lookups from the
   * root, not through this field.
   */
  @NonNull
  public final android.widget.LinearLayout priceGroup;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtPriceUnit;

  /**
   * Only bind calls this, once all eight child views have been found.
   */
  private LayoutListingDetailsHeaderBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout fakeRoot,
      @NonNull androidx.appcompat.widget.AppCompatImageView imgTravelMode,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtTravelDuration,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtTravelDurationLabel,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtDuration,
      @NonNull android.widget.LinearLayout priceGroup,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtPrice,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtPriceUnit) {
    this.rootView = rootView;
    this.fakeRoot = fakeRoot;
    this.imgTravelMode = imgTravelMode;
    this.txtTravelDuration = txtTravelDuration;
    this.txtTravelDurationLabel = txtTravelDurationLabel;
    this.txtDuration = txtDuration;
    this.priceGroup = priceGroup;
    this.txtPrice = txtPrice;
    this.txtPriceUnit = txtPriceUnit;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListingDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent only supplies layout params; addView needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_listing_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListingDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, leaving id at that lookup's id; if txt_duration
    // and txt_price are both absent, only txt_duration is reported.
    missingId: {
      id = com.soldevex.jp.R.id.fake_root;
      androidx.constraintlayout.widget.ConstraintLayout fakeRoot = ViewBindings.findChildViewById(rootView, id);
      if (fakeRoot == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.img_travel_mode;
      androidx.appcompat.widget.AppCompatImageView imgTravelMode = ViewBindings.findChildViewById(rootView, id);
      if (imgTravelMode == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.txt_travel_duration;
      androidx.appcompat.widget.AppCompatTextView txtTravelDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtTravelDuration == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.txt_travel_duration_label;
      androidx.appcompat.widget.AppCompatTextView txtTravelDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTravelDurationLabel == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.txt_duration;
      androidx.appcompat.widget.AppCompatTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.price_group;
      android.widget.LinearLayout priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.txt_price;
      androidx.appcompat.widget.AppCompatTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.txt_price_unit;
      androidx.appcompat.widget.AppCompatTextView txtPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceUnit == null) {
        break missingId;
      }
      // The layout root must be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-id error.
      return new LayoutListingDetailsHeaderBinding((android.widget.LinearLayout) rootView, fakeRoot, imgTravelMode, txtTravelDuration, txtTravelDurationLabel, txtDuration, priceGroup, txtPrice, txtPriceUnit);
    }
    // This is reached only by break; the numeric id is turned into its resource name, and
    // getResourceName throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
