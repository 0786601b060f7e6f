/*
 * Gives typed access to the views of the promotions-list layout: the app bar, toolbar, content
 * frame, list and add-promo button. The inflate methods build the view tree and hand its root to
 * bind. bind looks up each child by id and stores it in a final field next to the root. Callers
 * either inflate a new tree or bind one that already exists. If any of the five children is
 * missing, no object is built and an exception names the first id that was not found.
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
 * View binding of layout fragment_promotions_list: the views its callers use, found by id.
 */
public final class FragmentPromotionsListBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as the layout's CoordinatorLayout; it stays private and callers
   * reach it only through getRoot.
   */
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.FrameLayout content;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final com.google.android.material.button.MaterialButton addPromoButton;

  private FragmentPromotionsListBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @NonNull com.google.android.material.appbar.AppBarLayout appBar,
      @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull android.widget.FrameLayout content,
      @NonNull androidx.recyclerview.widget.RecyclerView list,
      @NonNull com.google.android.material.button.MaterialButton addPromoButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.content = content;
    this.list = list;
    this.addPromoButton = addPromoButton;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout params from, so the root's
    // layout_* attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself rather than
    // parent; attaching is then done by hand, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(com.soldevex.jp.R.layout.fragment_promotions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found; if several are missing, the first in this order (appBar, toolbar, content, list,
    // add_promo_button) is the one reported.
    missingId: {
      id = com.soldevex.jp.R.id.appBar;
      // findChildViewById searches below rootView and skips rootView itself, so the root's own id
      // never satisfies a lookup.
      com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.content;
      android.widget.FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.list;
      androidx.recyclerview.widget.RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.add_promo_button;
      com.google.android.material.button.MaterialButton addPromoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPromoButton == null) {
        break missingId;
      }

      // Reached only when all five children were found; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentPromotionsListBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, appBar, toolbar, content, list, addPromoButton);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
