/*
 * Abstract data-binding base for a layout that holds two text views as final fields. Its static
 * inflate helpers inflate the expandable_text layout through ViewDataBinding, either with the
 * default binding component or with one given by the caller.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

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
        // 0 is the number of observable local fields this binding tracks.
        super(bindingComponent, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    // Static members in the form generated binding classes have, keyed to the merge layout
    // expandable_text (the two text views of ExpandableTextLayout; MergeTextPairBinding binds it).
    @NonNull
    public static DetailsBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailsBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The component is passed through as an Object and applied while the layout is inflated.
        return androidx.databinding.ViewDataBinding.<DetailsBindingBase>inflateInternal(inflater, com.soldevex.jp.R.layout.expandable_text, root, attachToRoot, component);
    }
}
