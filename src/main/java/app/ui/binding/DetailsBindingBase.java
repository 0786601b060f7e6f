package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract base holding a title and a subtitle text view. It declares no bindable variables, and
 * defaultFlags is always 0.
 */
public abstract class DetailsBindingBase extends androidx.databinding.ViewDataBinding
{
    public static final int defaultFlags;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;

    static {
        defaultFlags = 0;
    }

    public DetailsBindingBase(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final MaterialTextView titleText, final MaterialTextView subtitleText) {
        super(bindingComponent, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
