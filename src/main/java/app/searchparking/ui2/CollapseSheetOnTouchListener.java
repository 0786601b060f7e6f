/*
 * Touch listener that collapses the fragment's bottom sheet when the sheet is expanded and the
 * latest search results hold at least one item. On each touch it reads the sheet behaviour and the
 * view model's search results from the fragment. It never consumes the event.
 */
package app.searchparking.ui2;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.soldevex.data.model.Result;

import java.util.Collection;
import java.util.List;

public final class CollapseSheetOnTouchListener implements View.OnTouchListener {
    public final DriveUpSearchLocationFragment fragment;

    public CollapseSheetOnTouchListener(DriveUpSearchLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Result.Success success;
        List list;
        DriveUpSearchLocationFragment fragment = this.fragment;
        boolean hasItems;
        BottomSheetBehavior bottomsheetbehavior = fragment.getBottomSheetBehavior();
        // With no sheet behaviour yet, the touch changes nothing.
        if (bottomsheetbehavior != null) {
            Object value = fragment.getViewModel().getSearchResults().getValue();
            // Any value that is not a Result.Success, such as an error, counts as no items.
            success = value instanceof Result.Success ? (Result.Success) value : null;
            hasItems = false;
            if (success != null) {
                list = (List) success.getValue();
                // A success holding a null list also leaves hasItems false.
                if (list != null) {
                    hasItems = !((Collection) list).isEmpty();
                }
            }
            // Collapse an expanded sheet while results are listed
            if (bottomsheetbehavior.getState() == BottomSheetBehavior.STATE_EXPANDED && hasItems) {
                bottomsheetbehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
        // Returning false lets the touched view still handle the event itself.
        return false;
    }
}
