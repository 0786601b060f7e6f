/*
 * Binds layout fragment_faqs. inflate builds the tree, and bind finds the app bar, toolbar,
 * article RecyclerView, self-service button and progress bar under the ConstraintLayout root. The
 * constructor stores those five views and also exposes the root a second time as
 * constraintLayout2. The only inflate here takes a parent and an attach flag, so callers supply
 * both.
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
 * View binding of layout fragment_faqs: the views FaqsFragment uses, found by id.
 */
public final class FragmentFaqsBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerArticles;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnStartSelfService;

  @NonNull
  public final android.widget.ProgressBar loading;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;

  private FragmentFaqsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull com.google.android.material.appbar.AppBarLayout appBar,
      @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerArticles,
      @NonNull com.google.android.material.button.MaterialButton btnStartSelfService,
      @NonNull android.widget.ProgressBar loading) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.recyclerArticles = recyclerArticles;
    this.btnStartSelfService = btnStartSelfService;
    this.loading = loading;
    // constraintLayout2 is not a separate lookup: it is the same ConstraintLayout object that
    // getRoot returns.
    this.constraintLayout2 = rootView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true. That way
    // bind always receives the inflated root, never the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(com.soldevex.jp.R.layout.fragment_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqsBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order: app_bar, toolbar, recycler_articles,
    // btn_start_self_service, loading. The first absent one stops the rest and is the one named in
    // the exception.
    missingId: {
      id = com.soldevex.jp.R.id.app_bar;
      com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.recycler_articles;
      androidx.recyclerview.widget.RecyclerView recyclerArticles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerArticles == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.btn_start_self_service;
      com.google.android.material.button.MaterialButton btnStartSelfService = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSelfService == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.loading;
      android.widget.ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast and the binding built only after all five are found, so every public view
      // field is non-null.
      return new FragmentFaqsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, appBar,
          toolbar, recyclerArticles, btnStartSelfService, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
