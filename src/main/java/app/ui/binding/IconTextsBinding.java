/*
 * Base binding for a layout with an icon, a title and a subtitle, holding each view as a final
 * field set once by the constructor. The super call passes zero observable slots, so this class
 * watches no data, and its views change only through callers or subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    public IconTextsBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView iconView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(dataBindingComponent, view, 0);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
