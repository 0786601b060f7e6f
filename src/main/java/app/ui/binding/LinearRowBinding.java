package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class LinearRowBinding implements k4.a_2 {

    @NonNull
    public final LinearLayout rootView;

    /**
     * TextLeft and TextRight are accepted but not kept, so only the root is reachable through this
     * binding.
     */
    public LinearRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView TextLeft, @NonNull AppCompatTextView TextRight) {
        this.rootView = rootView;
    }

    @Override // k4.a_2
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
