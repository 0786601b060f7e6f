package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout layout_mini_result_card: the views its callers use, found by id.
 */
public final class MiniResultBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView card;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceView;

  private MiniResultBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull com.google.android.material.card.MaterialCardView card,
      @NonNull androidx.appcompat.widget.AppCompatTextView priceView) {
    this.rootView = rootView;
    this.card = card;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_mini_result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.soldevex.jp.R.id.card;
      com.google.android.material.card.MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.price_view;
      androidx.appcompat.widget.AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      return new MiniResultBinding((android.widget.LinearLayout) rootView, card, priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
