package com.soldevex.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * Rating bar that reports each rating change, by the user or set in code, to one listener
 * (setOnRatingChanged; null: none).
 */
public class CompatRatingBar extends AppCompatRatingBar {

    /** Stability flag of the class as the compose compiler records it (0: stable). */
    public static final int STABILITY = 0;

    /** Receives the new rating after every change. */
    public interface OnRatingChangedListener {
        void onRatingChanged(float rating);
    }

    private OnRatingChangedListener onRatingChanged;

    public CompatRatingBar(Context context) {
        this(context, null);
    }

    public CompatRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (onRatingChanged != null) {
                onRatingChanged.onRatingChanged(rating);
            }
        });
    }

    public OnRatingChangedListener getOnRatingChanged() {
        return onRatingChanged;
    }

    public void setOnRatingChanged(OnRatingChangedListener listener) {
        onRatingChanged = listener;
    }

    /** Sets the rating to the given number of stars (a star's click); the listener hears of it. */
    public void selectRating(int stars) {
        setRating(stars);
    }
}
