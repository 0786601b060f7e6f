/*
 * View binding for a card item. bind looks up each required child of the card by id in a fixed
 * order, stops at the first one that is missing, and otherwise builds the holder from the views it
 * found. getRoot returns the card itself. The Space view must be present but is not kept.
 * getTextAddItem and getTextDisplayItem return the footer and value text views under other names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import com.soldevex.jp.R;

public final class CardItemBinding2 implements ViewBinding
{
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatImageView photoImage;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView valueText;
    @NonNull
    public final MaterialTextView footerText;

    /**
     * The parameter order differs from the field order: bind passes app_compat_image_view as
     * photoImage, app_compat_image_view2 as iconImage, and material_text_view 1 to 4 as title,
     * subtitle, value and footer.
     */
    public CardItemBinding2(@NonNull final MaterialCardView cardView, @NonNull final AppCompatImageView photoImage, @NonNull final MaterialTextView titleText, @NonNull final MaterialTextView subtitleText, @NonNull final AppCompatImageView iconImage, @NonNull final MaterialTextView valueText, @NonNull final MaterialTextView footerText) {
        this.cardView = cardView;
        this.photoImage = photoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull final View view) {
        // Id of the view being looked up, reported if it is missing.
        int id = R.id.app_compat_image_view;
        // findChildViewById searches the card's descendants; a null result falls through to the
        // exception at the end.
        final AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.app_compat_image_view);
        if (appCompatImageView != null) {
            // The root view itself is cast to the card, so a root of another type throws
            // ClassCastException rather than the missing-view error.
            final MaterialCardView materialCardView = (MaterialCardView)view;
            id = R.id.material_text_view;
            final MaterialTextView materialTextView = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.material_text_view);
            if (materialTextView != null) {
                id = R.id.material_text_view2;
                final MaterialTextView materialTextView2 = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.material_text_view2);
                if (materialTextView2 != null) {
                    id = R.id.card_item_space;
                    // The Space is only checked for presence; no field holds it.
                    if ((Space)ViewBindings.findChildViewById(view, R.id.card_item_space) != null) {
                        id = R.id.app_compat_image_view2;
                        final AppCompatImageView appCompatImageView2 = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.app_compat_image_view2);
                        if (appCompatImageView2 != null) {
                            id = R.id.material_text_view3;
                            final MaterialTextView materialTextView3 = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.material_text_view3);
                            if (materialTextView3 != null) {
                                id = R.id.material_text_view4;
                                final MaterialTextView materialTextView4 = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.material_text_view4);
                                if (materialTextView4 != null) {
                                    return new CardItemBinding2(materialCardView, appCompatImageView, materialTextView, materialTextView2, appCompatImageView2, materialTextView3, materialTextView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id always holds the last id tried, so the message names the first missing view. For
        // example, if material_text_view2 is absent, id was set to it just before the lookup that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The card is the root, so callers attach or measure the whole item through it.
        return (View)this.cardView;
    }

    /** The prompt a requirement row shows while it is not met (the footer text). */
    @NonNull
    public final MaterialTextView getTextAddItem() {
        return footerText;
    }

    /** The value a requirement row shows once it is met (the value text). */
    @NonNull
    public final MaterialTextView getTextDisplayItem() {
        return valueText;
    }
}
