/*
 * Holds a LinearLayoutCompat that is the layout's only view and returns it from getRoot(). No
 * children are looked up.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    public LinearBinding(@NonNull final LinearLayoutCompat root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
