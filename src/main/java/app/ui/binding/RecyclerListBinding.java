package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.base.ui.widget.MaskImageView;

/**
 * List layout binding. Its only bound step, fixing the list's size, runs on a full rebind.
 */
public final class RecyclerListBinding extends BaseRecyclerBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131427942, 2);
        viewIdMap.put(2131428820, 3);
        viewIdMap.put(2131428821, 4);
        viewIdMap.put(2131428822, 5);
        viewIdMap.put(2131428823, 6);
    }

    /**
     * Starts at 0 and the constructor never calls o(), so nothing is pending until o() runs.
     */
    public long dirtyFlags;

    public RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, LinearLayout root, MaskImageView imageView, AppCompatTextView titleView, AppCompatTextView subtitleView, RecyclerView recyclerView) {
        super(bindingComponent, view, root, imageView, titleView, subtitleView, recyclerView);
    }

    @Override
    public final void i() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bit 1 comes only from o(). setHasFixedSize(true) tells RecyclerView that adapter content
        // changes never alter the list's own size.
        if ((flags & 1L) != 0L) {
            this.recyclerView.setHasFixedSize(true);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        t();
    }

    @Override
    public final boolean r(int viewId, int localFieldId, Object object) {
        return false;
    }
}
