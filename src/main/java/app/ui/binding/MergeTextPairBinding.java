/*
 * Binds a layout whose top level is several sibling root views, exposing two text views with no
 * variables or observed fields. mapRoots collects the views of all roots into two slots, the first
 * root becomes the binding's root, and every root is tagged with this binding. invalidateAll sets
 * bit 1, and executeBindings only clears it because nothing is bound.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.soldevex.jp.R;

public final class MergeTextPairBinding extends DetailsBindingBase {
	@Override
	public final void executeBindings() {
		synchronized (this) {
			pendingFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return pendingFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			pendingFlags = (long) (1);
		}
		requestRebind();
	}

	public MergeTextPairBinding(DataBindingComponent component,
	@NonNull View[] roots) {
		this(component, roots, mapRoots(component, roots));
	}

	private MergeTextPairBinding(DataBindingComponent component, View[] roots, Object[] bindings) {
		// roots must be non-empty, since its first element is read without a check.
		super(component, roots[0], (MaterialTextView) bindings[0], (MaterialTextView) bindings[1]);
		this.pendingFlags = -1L;
		this.subtitleText.setTag(null);
		this.titleText.setTag(null);
		for (View root : roots) {
			// view tag id under which the binding is stored on each root
			root.setTag(R.id.dataBinding, this);
		}
		this.invalidateAll();
	}

	// Collects the views of every merged root into one array
	private static Object[] mapRoots(DataBindingComponent component, View[] roots) {
		return ViewDataBinding.mapBindings(component, roots, 2, null, null);
	}

	@Override
	public final boolean onFieldChange(int index, Object object, int field) {
		return false;
	}

	public long pendingFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
