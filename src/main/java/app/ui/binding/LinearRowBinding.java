package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class LinearRowBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * TextLeft and TextRight are accepted but not kept, so only the root is reachable through this
     * binding.
     */
    public LinearRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView TextLeft, @NonNull AppCompatTextView TextRight) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
