/*
 * A concrete mask_image binding that finds the icon, the image and the caption by id rather than
 * through binding tags, and that binds no expressions. The two-argument constructor looks up the
 * views, tags the root with this binding and marks the binding dirty. executeBindings then only
 * clears that flag.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.soldevex.base.ui.widget.MaskImageView;

public final class MaskedImageRowBinding extends MaskImageBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Maps the three view ids to the indices 1, 2 and 3. The id text belongs to the caption.
        VIEW_IDS.put(R.id.icon, 1);
        VIEW_IDS.put(R.id.image, 2);
        VIEW_IDS.put(R.id.text, 3);
    }


    public MaskedImageRowBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView icon, MaskImageView image,
            AppCompatTextView caption) {
        super(_bindingComponent, _root, icon, image, caption);
    }

    /** Views of layout mask_image found by id (its layout carries no binding tags). */
    public MaskedImageRowBinding(DataBindingComponent _bindingComponent, View _root) {
        // Each lookup is cast to its expected view type. A view with the id but a different class
        // throws ClassCastException, and a missing id passes null into the field.
        this(_bindingComponent, _root, (AppCompatImageView) _root.findViewById(R.id.icon),
                (MaskImageView) _root.findViewById(R.id.image), (AppCompatTextView) _root.findViewById(R.id.text));
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(_root);
        // Runs last, after the views are in place, so the rebind it requests finds every field
        // set.
        invalidateAll();
    }

    /** Stored only: the tree shows no expression that the state binds. */
    @Override
    public void setState(Integer state) {
        this.mState = state;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag under the lock is the whole pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment replaces earlier bits. The value only needs to be nonzero for hasPendingBindings() to
            // report pending work.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int localFlag) {
        // No observed fields exist, so a change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
