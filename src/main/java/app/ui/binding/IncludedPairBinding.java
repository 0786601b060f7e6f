/*
 * Wraps a linear layout that includes two listing rows, giving each its own ListingRowBinding.
 * bind looks up and binds the first included row, then does the same for the second. The first id
 * not found stops the lookup and raises a NullPointerException that names that id's resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldevex.jp.R;

public final class IncludedPairBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ListingRowBinding firstItem;

    @NonNull
    public final ListingRowBinding secondItem;

    public IncludedPairBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ListingRowBinding firstItem, @NonNull ListingRowBinding secondItem) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedPairBinding bind(@NonNull View rootView) {
        // Set before each lookup so the exception below names the view that was missing.
        int id;
        missingId: {
            id = R.id.included_pair_view;
            View firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem == null) {
                break missingId;
            }
            // Each row is bound as soon as it is found, so a missing second row is detected only
            // after the first is bound.
            ListingRowBinding binding_firstItem = ListingRowBinding.bind(firstItem);

            id = R.id.included_pair_view_2;
            View secondItem = ViewBindings.findChildViewById(rootView, id);
            if (secondItem == null) {
                break missingId;
            }
            ListingRowBinding binding_secondItem = ListingRowBinding.bind(secondItem);

            // The root is cast here, so a root that is not a LinearLayoutCompat fails with a
            // ClassCastException.
            return new IncludedPairBinding((LinearLayoutCompat) rootView, binding_firstItem,
                binding_secondItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
