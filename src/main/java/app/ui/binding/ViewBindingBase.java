package app.ui.binding;

import android.view.View;

import androidx.databinding.o_2;

/**
 * Abstract base that only forwards its three arguments to o_2.
 */
public abstract class ViewBindingBase extends o_2 {
    public ViewBindingBase(int localFieldCount, View view, Object obj) {
        super(localFieldCount, view, obj);
    }
}
