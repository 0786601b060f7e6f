/*
 * Plain view-binding holder for a relative-layout row with an icon and a title. The caller finds
 * the views and passes them in, and getRoot returns the layout itself; no lookup or null check
 * happens here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class ItemImageBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    public ItemImageBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView Icon, @NonNull TextView Title) {
        this.rootView = rootView;
        this.icon = Icon;
        this.title = Title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
