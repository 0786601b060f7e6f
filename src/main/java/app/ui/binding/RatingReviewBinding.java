/*
 * Adds dirty-flag bookkeeping on top of RatingDetailsBinding for a review row whose views are all
 * supplied by the caller: images, four layouts, a rating bar and several texts. It binds no data,
 * stores no variable and observes no field. executeBindings() clears the flag without changing any
 * view, and the only pending state is the flag set by invalidateAll().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.soldevex.common.ui.widget.CompatRatingBar;

import app.R;

public final class RatingReviewBinding extends RatingDetailsBinding {

    /**
     * Twenty-three ids map to slots 1 to 23, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adapter_recycler_review_root, 1);
        sViewsWithIds.put(R.id.rating_badges, 2);
        sViewsWithIds.put(R.id.badges, 3);
        sViewsWithIds.put(R.id.badge_icon, 4);
        sViewsWithIds.put(R.id.additional_ratings, 5);
        sViewsWithIds.put(R.id.airports_ratings, 6);
        sViewsWithIds.put(R.id.rating_bars, 7);
        sViewsWithIds.put(R.id.rating_bar_ease, 8);
        sViewsWithIds.put(R.id.rating_bar_layout, 9);
        sViewsWithIds.put(R.id.rating_ease_txt, 10);
        sViewsWithIds.put(R.id.ease_stars, 11);
        sViewsWithIds.put(R.id.rating_bar_recommendations, 12);
        sViewsWithIds.put(R.id.location_infos, 13);
        sViewsWithIds.put(R.id.rating_bar_clean, 14);
        sViewsWithIds.put(R.id.rating_clean_txt, 15);
        sViewsWithIds.put(R.id.clean_stars, 16);
        sViewsWithIds.put(R.id.rating_bar_security, 17);
        sViewsWithIds.put(R.id.label_checkin_time, 18);
        sViewsWithIds.put(R.id.security_stars, 19);
        sViewsWithIds.put(R.id.rating_bar_value, 20);
        sViewsWithIds.put(R.id.rating_value_txt, 21);
        sViewsWithIds.put(R.id.label_checkout_date, 22);
        sViewsWithIds.put(R.id.rating_bar_layout_review, 23);
    }

    /**
     * Zero means nothing is pending. invalidateAll() sets it to 1 and i() sets it back to 0.
     */
    public long mDirtyFlags;

    public RatingReviewBinding(final DataBindingComponent bindingComponent, final View root, final AppCompatImageView imageView,
            final ConstraintLayout firstLayout, final ConstraintLayout secondLayout,
            final ConstraintLayout thirdLayout, final ConstraintLayout fourthLayout,
            final AppCompatImageView secondImageView, final AppCompatTextView textView,
            final MaterialTextView firstText, final CompatRatingBar ratingBar, final MaterialTextView secondText,
            final MaterialTextView thirdText, final MaterialTextView fourthText, final MaterialTextView fifthText,
            final MaterialTextView sixthText) {
        // All fourteen views go straight to RatingDetailsBinding in the same order.
        super(bindingComponent, root, imageView, firstLayout, secondLayout, thirdLayout, fourthLayout,
                secondImageView, textView, firstText, ratingBar, secondText, thirdText, fourthText, fifthText,
                sixthText);
    }

    /**
     * Reports pending work from this binding's own flag only. The flag is read under the same lock
     * that invalidateAll() and i() write with.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Sets the flag to exactly 1, discarding any other bits, before requestRebind() runs.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable is registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flag and does nothing else, since there is no bound expression to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and dropped.
        boolean variableSet = true;
        return variableSet;
    }
}
