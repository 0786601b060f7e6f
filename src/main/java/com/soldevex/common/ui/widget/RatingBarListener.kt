package com.soldevex.common.ui.widget

import databinding.ViewCallbacks

class RatingBarListener(val callback: ViewCallbacks.Listener) : CompatRatingBar.OnRatingChangedListener {
    /**
     * The rating value is ignored. Every change only fires onEvent.
     */
    override fun onRatingChanged(rating: Float) {
        callback.onEvent()
    }
}
