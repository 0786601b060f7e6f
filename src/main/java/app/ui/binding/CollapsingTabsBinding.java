/*
 * Binds a page layout with a collapsing toolbar, a tab strip and a ViewPager2, and has no bound
 * variables. executeBindings only clears the dirty flag, and setVariable and onFieldChange change
 * nothing. Views come either from findViewById on the root or directly from the caller through the
 * public seven-argument constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class CollapsingTabsBinding extends TabbedPagerBinding {

   // Finds the views by id in the inflated layout tabbed_pager (the layouts here carry no binding tags).
   public CollapsingTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      // The root itself is cast to CoordinatorLayout, so a layout with another root type throws
      // ClassCastException. A child id that findViewById does not find gives a null field.
      this(bindingComponent, root,
            (CollapsingToolbarLayout) root.findViewById(com.soldevex.jp.R.id.collapsing_toolbar),
            (CoordinatorLayout) root,
            (TabLayout) root.findViewById(com.soldevex.jp.R.id.tabs),
            (Toolbar) root.findViewById(com.soldevex.jp.R.id.toolbar),
            (ViewPager2) root.findViewById(com.soldevex.jp.R.id.pager));
      // This constructor neither calls invalidateAll nor sets dirtyFlags, so a new instance
      // reports no pending bindings until invalidateAll runs.
      setRootTag(root);
   }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(com.soldevex.jp.R.id.listing_keycode_view_11, 1);
        sViewsWithIds.put(com.soldevex.jp.R.id.toolbar_2, 2);
        sViewsWithIds.put(com.soldevex.jp.R.id.collapsing_tabs_view_3, 3);
        sViewsWithIds.put(com.soldevex.jp.R.id.collapsing_tabs_view_4, 4);
    }

    public CollapsingTabsBinding(DataBindingComponent _bindingComponent, View _root, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout root, TabLayout tabs, Toolbar toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, collapsingToolbar, root, tabs, toolbar, viewPager);
    }

    @Override
    public final void executeBindings() {
        // The bit is cleared under the same lock that hasPendingBindings reads, so after a pass
        // the binding reports nothing pending until invalidateAll sets the bit again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setting 0x1 makes hasPendingBindings() return true until the next i() clears it. That is the only effect of a
     * pending flag in this class.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
