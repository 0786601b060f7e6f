/*
 * Fills FourColumnBinding's three column layouts and four labels from seven mapped slots, and
 * binds no variables. The mapping constructor stores the views through the public constructor,
 * tags the root and calls invalidateAll. The public constructor on its own does none of that.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.text.ImageLoader;
import com.soldevex.jp.R;

/**
 * Its only bound step is letting labelThree's links take taps through ImageLoader, and that happens on a full
 * rebind.
 */
public final class ProfileHeaderBinding extends FourColumnBinding {

    /**
     * Slots 2 to 6 come from these ids. Slots 0 and 1, the root and labelThree, are not in this
     * map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.subtitle_text_3, 2);
        viewIdMap.put(R.id.profile_header_view_3, 3);
        viewIdMap.put(R.id.profile_header_view_4, 4);
        viewIdMap.put(R.id.profile_header_view_5, 5);
        viewIdMap.put(R.id.profile_header_view_6, 6);
    }

    /**
     * Starts at 0; the layout constructor's invalidateAll() sets it, so the first executeBindings() does the full rebind.
     */
    public long dirtyFlags;

    public ProfileHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    private ProfileHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot order differs from the parameter order: columnOne is slot 0, columnTwo 4,
        // columnThree 6, and labels one to four come from slots 2, 5, 1 and 3.
        this(bindingComponent, view, (LinearLayout) bindings[0], (LinearLayout) bindings[4], (LinearLayout) bindings[6], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        // Only the two views outside viewIdMap have their tags reset.
        this.columnOne.setTag(null);
        this.labelThree.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Used directly, this constructor neither tags the root nor calls invalidateAll, so nothing is
     * pending until invalidateAll runs.
     */
    public ProfileHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, LinearLayout columnOne, LinearLayout columnTwo, LinearLayout columnThree, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour) {
        super(bindingComponent, view, columnOne, columnTwo, columnThree, labelOne, labelTwo, labelThree, labelFour);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll(), so the clear runs once per full rebind and never otherwise.
        if ((flags & 1L) != 0L) {
            ImageLoader.enableLinks(this.labelThree);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 1 is the only bit this class uses.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int viewId, Object object, int localFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
