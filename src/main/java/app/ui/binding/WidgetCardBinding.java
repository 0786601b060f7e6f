/*
 * Binds a card view that contains a Widget child. bind searches the card's descendants for that
 * child by id and builds the binding, or throws NullPointerException when the child is absent.
 */
package app.ui.binding;

import com.soldevex.jp.R;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.raltetia.roktsdk.Widget;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for a card that wraps a {@link Widget}.
 */
public final class WidgetCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final Widget widget;

    public WidgetCardBinding(@NonNull MaterialCardView root, @NonNull Widget widget) {
        this.root = root;
        this.widget = widget;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static WidgetCardBinding bind(@NonNull View view) {
        // findChildViewById searches only the descendants of a ViewGroup and returns null when
        // none of them has the id.
        Widget widget = (Widget) ViewBindings.findChildViewById(view, R.id.widget);
        if (widget == null) {
            // The resource name turns the numeric id into readable text for the exception message.
            String resName = view.getResources().getResourceName(R.id.widget);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The cast requires the view passed in to be the MaterialCardView itself. Any other view
        // type throws ClassCastException.
        return new WidgetCardBinding((MaterialCardView) view, widget);
    }
}
