/*
 * Holds the views of a MaterialCardView item: two image views and two text views. bind casts the
 * given view to the card and then finds each child by id through nested null checks. It either
 * builds the binding from all four views or throws a NullPointerException naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import com.soldevex.jp.R;

public final class CardImageTextBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final MaterialCardView rootCard;
    /**
     * Read from id img_vehicle_logo, while rightIcon comes from card_image_text_view.
     */
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final MaterialTextView subtitleView;

    public CardImageTextBinding(@NonNull MaterialCardView rootCard,
            @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
            @NonNull MaterialTextView titleView, @NonNull MaterialTextView subtitleView) {
        this.rootCard = rootCard;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }

    @NonNull
    public static CardImageTextBinding bind(@NonNull View rootView) {
        // The cast runs first, so a root that is not a MaterialCardView throws ClassCastException
        // before any lookup.
        MaterialCardView rootCard = (MaterialCardView) rootView;
        // id is reassigned before each lookup, so on failure it holds the id that was just
        // searched.
        int id = R.id.img_vehicle_logo;
        AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (leftIcon != null) {
            id = R.id.card_image_text_view;
            AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon != null) {
                id = R.id.title_text_5;
                MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = R.id.subtitle_text_3;
                    MaterialTextView subtitleView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleView != null) {
                        return new CardImageTextBinding(rootCard, leftIcon, rightIcon, titleView, subtitleView);
                    }
                }
            }
        }
        // Example: if title_text_5 is missing, both icons were found, id equals R.id.title_text_5,
        // and the message ends with that resource's name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
