package com.soldevex.feature.checkout.ui.fragment

import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.CheckoutDetailsBinding

/** The text beside the personal details' opt-in check box. */
val CheckoutDetailsBinding.textView: AppCompatTextView get() = labelText
