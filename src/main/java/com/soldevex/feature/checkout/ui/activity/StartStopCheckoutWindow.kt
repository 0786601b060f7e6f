package com.soldevex.feature.checkout.ui.activity

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat

/** The window behind the start/stop checkout: the same white as its content. */
fun StartStopCheckoutActivity.setUpWindow() {
    window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, android.R.color.white)))
}
