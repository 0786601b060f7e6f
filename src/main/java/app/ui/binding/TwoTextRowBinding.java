/*
 * View binding for a LinearLayout row holding a label text and a value text; it only stores the
 * three references and returns the row from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TwoTextRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * The label comes before the value; both are AppCompatTextView, so passing them swapped
     * compiles without error.
     */
    public TwoTextRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayout given as rootView, typed as View for the ViewBinding interface.
        return rootView;
    }
}
