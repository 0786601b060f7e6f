package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the price row of the checkout form (its root sits two levels inside the form's NestedScrollView). */
public final class PriceBinding implements ViewBinding {
    @NonNull
    public final View root;

    public PriceBinding(@NonNull View root) {
        this.root = root;
    }

    /** Binds an inflated row. */
    @NonNull
    public static PriceBinding bind(@NonNull View view) {
        return new PriceBinding(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
