/*
 * Wraps an inflated row_autocomplete_vehicle tree holding two required text views under a
 * LinearLayout root. The single inflate overload builds the tree and calls bind, which checks
 * textView and then textViewSub by id with nested ifs. A binding is returned only when both exist;
 * otherwise the first missing view is named in a thrown NullPointerException.
 */
package com.soldevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldevex.jp.R;

/**
 * View binding of row_autocomplete_vehicle: a vehicle make (textView) over its model (textViewSub).
 */
public final class RowAutocompleteVehicleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView textViewSub;

    private RowAutocompleteVehicleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textView,
            @NonNull AppCompatTextView textViewSub) {
        this.rootView = rootView;
        this.textView = textView;
        this.textViewSub = textViewSub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowAutocompleteVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so the returned view is the row root that bind expects;
        // addView attaches it when asked.
        View root = inflater.inflate(R.layout.row_autocomplete_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowAutocompleteVehicleBinding bind(@NonNull View rootView) {
        int id = R.id.textView;
        AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
        // Because of the nesting, textViewSub is searched only after textView is found, so id
        // always names the first missing view at the throw below.
        if (textView != null) {
            id = R.id.textViewSub;
            AppCompatTextView textViewSub = ViewBindings.findChildViewById(rootView, id);
            if (textViewSub != null) {
                return new RowAutocompleteVehicleBinding((LinearLayout) rootView, textView, textViewSub);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
