/*
 * Holds the views of a card with an AudioWaveForm, title, subtitle and detail texts and an icon,
 * inside a ConstraintLayout root that getRoot returns. Nothing is bound or observed; callers use
 * the fields directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldevex.common.ui.widget.AudioWaveForm;

public final class WaveFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AudioWaveForm waveForm;

    /**
     * The parameter order is root, wave form, button, title, subtitle, detail, image. The button
     * is not stored, and the last argument becomes iconImage.
     */
    public WaveFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull AudioWaveForm waveForm,
                                  @NonNull AppCompatButton buttonView, @NonNull AppCompatTextView titleText,
                                  @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView detailText, @NonNull AppCompatImageView imageView) {
        this.rootLayout = rootLayout;
        this.detailText = detailText;
        this.iconImage = imageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.waveForm = waveForm;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
