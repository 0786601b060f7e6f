package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Base for a row with an icon, a title and a click listener. Each field keeps the last value
 * passed to its setter.
 */
public abstract class BaseDrawableBinding extends androidx.databinding.ViewDataBinding {

    public BaseDrawableBinding(int localFieldCount, View view, Object obj) {
        super(obj, view, localFieldCount);
    }

    public abstract void setIcon(Drawable drawable);

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setTitle(CharSequence title);

    /**
     * Null until set. A full rebind writes whatever these hold, nulls included.
     */
    public Drawable icon;
    public CharSequence title;
    public View.OnClickListener clickListener;
}
