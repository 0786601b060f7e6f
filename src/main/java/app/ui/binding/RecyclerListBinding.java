/*
 * Implements BaseRecyclerBinding for the base_recycler layout: the root is the LinearLayout
 * itself, and the other four views are looked up by id. It binds no variables. Its single rebind
 * step runs only after invalidateAll has been called on it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.base.ui.widget.MaskImageView;

public final class RecyclerListBinding extends BaseRecyclerBinding {

   // Finds the views by id in the inflated layout base_recycler (the layouts here carry no binding tags).
   public RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
      this(bindingComponent, root,
            (LinearLayout) root,
            (MaskImageView) root.findViewById(com.soldevex.jp.R.id.image_view),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.title_view),
            (AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.subtitle_view),
            (RecyclerView) root.findViewById(com.soldevex.jp.R.id.recycler_view));
      // Tags the root with this binding after the fields are stored, since the delegated
      // constructor does not tag it.
      setRootTag(root);
   }


    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(com.soldevex.jp.R.id.recycler_list_view_2, 2);
        viewIdMap.put(com.soldevex.jp.R.id.recycler_list_view_3, 3);
        viewIdMap.put(com.soldevex.jp.R.id.recycler_list_view_4, 4);
        viewIdMap.put(com.soldevex.jp.R.id.recycler_list_view_5, 5);
        viewIdMap.put(com.soldevex.jp.R.id.recycler_list_view_6, 6);
    }

    /**
     * Starts at 0 and the constructor never calls invalidateAll(), so nothing is pending until invalidateAll() runs.
     */
    public long dirtyFlags;

    public RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, LinearLayout root, MaskImageView imageView, AppCompatTextView titleView, AppCompatTextView subtitleView, RecyclerView recyclerView) {
        // Stores the views unchanged, with no tag reset, no root tag and no invalidateAll, so the
        // caller decides when the first rebind happens.
        super(bindingComponent, view, root, imageView, titleView, subtitleView, recyclerView);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bit 1 comes only from invalidateAll(). setHasFixedSize(true) tells RecyclerView that adapter content
        // changes never alter the list's own size.
        if ((flags & 1L) != 0L) {
            this.recyclerView.setHasFixedSize(true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only one bit exists, so assigning 1 gives the same result as ORing it in.
            dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings, which then applies setHasFixedSize.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int viewId, Object object, int localFieldId) {
        // No observed fields exist, so there is never a change to accept.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
