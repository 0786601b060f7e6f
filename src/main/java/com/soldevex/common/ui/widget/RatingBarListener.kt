package com.soldevex.common.ui.widget

import androidx.databinding.InverseBindingListener

class RatingBarListener(val callback: InverseBindingListener) : CompatRatingBar.OnRatingChangedListener {
    /**
     * The rating value is ignored. Every change only fires onChange.
     */
    override fun onRatingChanged(rating: Float) {
        callback.onChange()
    }
}
