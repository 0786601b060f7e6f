/*
 * Plain view binding for the pager layout: a ViewPager2 and a tab container inside a
 * ConstraintLayout root. inflate() inflates the layout and bind() finds both children by id,
 * throwing with the name of the first one that is missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class PagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final LinearLayoutCompat tabContainer;

    public PagerBinding(@NonNull final ConstraintLayout root, @NonNull final ViewPager2 viewPager, @NonNull final LinearLayoutCompat tabContainer) {
        this.root = root;
        this.viewPager = viewPager;
        this.tabContainer = tabContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  // Static members in the form generated view binding classes have, keyed to layout pager.
  @androidx.annotation.NonNull
  public static PagerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PagerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(com.soldevex.jp.R.layout.pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PagerBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    // For example, it holds R.id.tab_container when only the pager is present.
    missingId: {
      id = com.soldevex.jp.R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.tab_container;
      LinearLayoutCompat tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PagerBinding((ConstraintLayout) rootView, viewPager, tabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
