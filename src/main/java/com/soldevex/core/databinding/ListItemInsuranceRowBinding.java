/*
 * Wraps an inflated list_item_insurance_row tree and exposes its icon, header and subheader views.
 * inflate builds the tree and passes its root to bind, which looks the three children up by id in
 * a fixed order. A binding is returned only when all three are present; the first missing one ends
 * the search, and its resource name goes into the thrown exception.
 */
package com.soldevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout list_item_insurance_row: the views its callers use, found by id.
 */
public final class ListItemInsuranceRowBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubheader;

  private ListItemInsuranceRowBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView imgIcon,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvHeader,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvSubheader) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvHeader = tvHeader;
    this.tvSubheader = tvSubheader;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInsuranceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInsuranceRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.soldevex.jp.R.layout.list_item_insurance_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInsuranceRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried,
    // so the error below names exactly that view. The ids after it are never searched.
    missingId: {
      id = com.soldevex.jp.R.id.img_icon;
      androidx.appcompat.widget.AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.tv_header;
      androidx.appcompat.widget.AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.tv_subheader;
      androidx.appcompat.widget.AppCompatTextView tvSubheader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubheader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ListItemInsuranceRowBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, imgIcon, tvHeader, tvSubheader);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
