/*
 * Plain view-binding holder for a settings row: icon, title, subtitle and value texts, a switch
 * and a divider in a container, under a linear-layout root that getRoot returns. The views are
 * passed in already found, and nothing here checks or binds them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsRowBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final View divider;

    /**
     * Parameters run icon, container, toggle, title, subtitle, value, divider, which differs from
     * field order; callers have to match the parameters.
     */
    public SettingsRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView Icon, @NonNull ConstraintLayout Container, @NonNull SwitchCompat Toggle, @NonNull AppCompatTextView TitleText, @NonNull AppCompatTextView SubtitleText, @NonNull AppCompatTextView ValueText, @NonNull View Divider) {
        this.rootView = rootView;
        this.icon = Icon;
        this.container = Container;
        this.toggle = Toggle;
        this.titleText = TitleText;
        this.subtitleText = SubtitleText;
        this.valueText = ValueText;
        this.divider = Divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
