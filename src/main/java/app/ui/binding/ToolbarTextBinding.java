/*
 * Binds a toolbar layout to two variables: a title string shown in the title view and a Boolean
 * that shows or hides the navigation icon. setTitle and setHomeVisible store the value, set their
 * dirty bit, notify the property id and request a rebind. executeBindings then uses the bits to
 * update only the affected views. The two-argument constructor finds the views by id and tags the
 * root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ToolbarTextBinding extends ToolbarTitleBinding  {

   // Finds the views by id in the inflated layout toolbar_title (the layouts here carry no binding tags).
   public ToolbarTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      this(bindingComponent, root,
            (AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.nav_icon),
            (Toolbar) root.findViewById(com.soldevex.jp.R.id.toolbar),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_view));
      setRootTag(root);
   }


    public ToolbarTextBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView navIcon, Toolbar toolbar, AppCompatTextView titleView) {
        super(bindingComponent, root, navIcon, toolbar, titleView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits happens in one locked step, so a setter racing with
            // this pass adds its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so this pass works on fixed values even if a
        // setter runs meanwhile.
        java.lang.String title = this.title;
        java.lang.Boolean homeVisible = this.homeVisible;
        int textHomeVisibleViewVISIBLEViewGONE = 0;
        boolean homeVisibleBoolean = false;

        // 0x6 means homeVisible (0x2) or full rebind (0x4). Example: after only
        // setHomeVisible(true) the flags are 0x2, so the icon becomes VISIBLE, while 0x2 & 0x5 is
        // 0 and the title is not reset.
        if ((dirtyFlags & 0x6L) != 0) {

                // read homeVisible.booleanValue()
                homeVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(homeVisible);
            if((dirtyFlags & 0x6L) != 0) {
                if(homeVisibleBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read homeVisible.booleanValue() ? View.VISIBLE : View.GONE
                textHomeVisibleViewVISIBLEViewGONE = ((homeVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.navIcon.setVisibility(textHomeVisibleViewVISIBLEViewGONE);
        }
        // 0x5 means title (0x1) or full rebind (0x4). A null title is passed to the adapter as it
        // is.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, and the full-rebind bit alone satisfies both masks in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 30 is the id setVariable maps to setTitle; 23 below is the id for setHomeVisible.
        notifyPropertyChanged(30);
        requestRebind();
    }
    @Override
    public final void setHomeVisible(@Nullable java.lang.Boolean HomeVisible) {
        this.homeVisible = HomeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): homeVisible
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value of the wrong type fails the cast with ClassCastException, and ids other than 30
        // and 23 return false.
        if (30 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (23 == variableId) {
            setHomeVisible((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
