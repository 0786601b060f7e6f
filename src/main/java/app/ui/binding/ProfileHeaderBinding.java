package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import image.ImageLoader;

/**
 * Its only bound step is clearing labelThree through ImageLoader, and that happens on a full
 * rebind.
 */
public final class ProfileHeaderBinding extends FourColumnBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131429740, 2);
        viewIdMap.put(2131427999, 3);
        viewIdMap.put(2131429656, 4);
        viewIdMap.put(2131428344, 5);
        viewIdMap.put(2131429617, 6);
    }

    /**
     * Starts at 0 and the constructor never calls o(), so m() reports nothing pending until o()
     * runs.
     */
    public long dirtyFlags;

    public ProfileHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, LinearLayout columnOne, LinearLayout columnTwo, LinearLayout columnThree, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour) {
        super(bindingComponent, view, columnOne, columnTwo, columnThree, labelOne, labelTwo, labelThree, labelFour);
    }

    @Override
    public final void i() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set only by o(), so the clear runs once per full rebind and never otherwise.
        if ((flags & 1L) != 0L) {
            ImageLoader.clear(this.labelThree);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        t();
    }

    @Override
    public final boolean r(int viewId, int localFieldId, Object object) {
        return false;
    }
}
