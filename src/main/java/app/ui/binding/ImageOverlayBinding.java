/*
 * Concrete binding for image_banner with no data variables and no observed fields. The
 * two-argument constructor looks up the views by id from the root and tags the root.
 * executeBindings only clears the dirty flags, and setVariable accepts every id without storing
 * anything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class ImageOverlayBinding extends ImageBannerBinding  {

   // Finds the views by id in the inflated layout image_banner (the layouts here carry no binding tags).
   public ImageOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      this(bindingComponent, root,
            (AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.image_left),
            (AppCompatImageView) root.findViewById(com.soldevex.jp.R.id.image_right),
            (ConstraintLayout) root,
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.text_label));
      // Tags the root with this binding so the binding can be found again from the view.
      setRootTag(root);
   }


    /**
     * Maps three view ids to binding slots 1 to 3, in the form mapBindings takes.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.soldevex.jp.R.id.image_overlay_view_1, 1);
        sViewsWithIds.put(com.soldevex.jp.R.id.label_view, 2);
        sViewsWithIds.put(com.soldevex.jp.R.id.image_overlay_view_3, 3);
    }

    /**
     * Passes the given views straight up. No tags are cleared and no rebind is requested here.
     */
    public ImageOverlayBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView imageLeft,
                               AppCompatImageView imageRight, ConstraintLayout layoutContainer,
                               AppCompatTextView textLabel) {
        super(bindingComponent, root, imageLeft, imageRight, layoutContainer, textLabel);
    }

    @Override
    public final void executeBindings() {
        // No view is updated. The pass only clears the flags so that hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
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
                // mDirtyFlags starts at zero here, so hasPendingBindings() reports nothing pending until this sets
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is ignored.
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and ignores the value, so callers see any variable as
        // accepted.
        boolean variableSet = true;
        return variableSet;
    }
}
