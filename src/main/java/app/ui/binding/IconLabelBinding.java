/*
 * Abstract data binding for an item with an icon, title, subtitle and divider. It keeps the four
 * views plus five bindable values (icon, title, subtitle, click listener and selected state) whose
 * abstract setters subclasses implement. It declares no observable fields to ViewDataBinding.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
    public Drawable icon;
    public String title;
    public String subtitle;
    public View.OnClickListener clickListener;
    /**
     * A boxed Boolean, so null is a third state besides true and false.
     */
    public Boolean selected;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * divider is taken as a plain View and kept in the field declared at the end of the class.
     */
    public IconLabelBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView iconView, View divider, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setSelected(Boolean selected);

    @NonNull
    public final View divider;
}
