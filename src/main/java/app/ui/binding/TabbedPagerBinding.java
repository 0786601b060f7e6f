/*
 * Abstract data binding for a screen with a coordinator layout, a collapsing toolbar, a tab strip
 * and a ViewPager2. Static factories either inflate the tabbed_pager layout or bind an already
 * inflated view. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads that take one explicitly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends androidx.databinding.ViewDataBinding {
    public static final int PAGE_INDEX = 0;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments arrive as tabs, toolbar, pager, while the fields are declared as pager, tabs,
     * toolbar; only this constructor order matters to callers.
     */
    public TabbedPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, TabLayout tabs, Toolbar toolbar, ViewPager2 pager) {
        // No observable fields are reserved, so this binding registers no change listeners of its
        // own.
        super(bindingComponent, root, 0);
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.pager = pager;
    }

   // Static members in the form generated binding classes have, keyed to layout tabbed_pager.
   @androidx.annotation.NonNull
   public static TabbedPagerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
      // Keeps the caller's root and attach flag and adds the default component.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static TabbedPagerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
      // inflateInternal inflates tabbed_pager into root, attaching only when attachToRoot is true,
      // and returns the binding cast to TabbedPagerBinding.
      return androidx.databinding.ViewDataBinding.<TabbedPagerBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.tabbed_pager, root, attachToRoot, component);
   }

   @androidx.annotation.NonNull
   public static TabbedPagerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @androidx.annotation.NonNull
   @Deprecated
   public static TabbedPagerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
      // Passes a null root and false, so the view is inflated detached.
      return androidx.databinding.ViewDataBinding.<TabbedPagerBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.tabbed_pager, null, false, component);
   }

   public static TabbedPagerBinding bind(@androidx.annotation.NonNull android.view.View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static TabbedPagerBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
      // Binds an existing view by asking ViewDataBinding for the binding tied to tabbed_pager and
      // casting the result.
      return (TabbedPagerBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.soldevex.jp.R.layout.tabbed_pager);
   }
}
