package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the anchor row a checkout form scrolls to (its root's top is the scroll target). */
public final class ActionsBinding implements ViewBinding {
    @NonNull
    public final View root;

    public ActionsBinding(@NonNull View root) {
        this.root = root;
    }

    /** Binds an inflated row. */
    @NonNull
    public static ActionsBinding bind(@NonNull View view) {
        return new ActionsBinding(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
