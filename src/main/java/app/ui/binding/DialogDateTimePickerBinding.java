/*
 * Holds the date picker, time picker and two buttons of a dialog layout, found by id under a
 * ConstraintLayout root. inflate inflates the layout and passes its root to bind. bind looks up
 * every child and either builds the binding or throws an exception that names the first view it
 * could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogDateTimePickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton positiveButton;
    @NonNull
    public final DatePicker datePicker;
    @NonNull
    public final AppCompatButton negativeButton;
    @NonNull
    public final TimePicker timePicker;

    public DialogDateTimePickerBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton positiveButton, @NonNull DatePicker datePicker, @NonNull AppCompatButton negativeButton, @NonNull TimePicker timePicker) {
        this.rootLayout = rootLayout;
        this.positiveButton = positiveButton;
        this.datePicker = datePicker;
        this.negativeButton = negativeButton;
        this.timePicker = timePicker;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    // Static members in the form generated view bindings have, keyed to layout dialog_date_time_picker.
    @NonNull
    public static DialogDateTimePickerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDateTimePickerBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards keeps root as the
        // inflated layout rather than the parent, so bind receives the ConstraintLayout.
        View root = inflater.inflate(com.soldevex.jp.R.layout.dialog_date_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDateTimePickerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so when a lookup returns null, the
        // break leaves id holding that view's id for the message below. The lookups run in the
        // order positive button, date picker, negative button, time picker.
        missingId: {
            id = com.soldevex.jp.R.id.positive_button;
            AppCompatButton positiveButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = com.soldevex.jp.R.id.date_picker;
            DatePicker datePicker = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = com.soldevex.jp.R.id.negative_button;
            AppCompatButton negativeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = com.soldevex.jp.R.id.time_picker;
            TimePicker timePicker = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
                break missingId;
            }

            // Reached only when all four views were found. rootView must itself be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new DialogDateTimePickerBinding((ConstraintLayout) rootView, positiveButton, datePicker, negativeButton, timePicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if date_picker is absent, the message ends with the resource name that
        // getResourceName returns for that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
