/*
 * Shows a banner built from a LandingBannerMessage: a label, a left image with its own click
 * handler and an optional right image. Assigning model rebinds every view. The label text is set,
 * a click handler is attached only when the message has a url, and the right image is loaded with
 * Glide or hidden. Colour filters are then applied from the message's colour strings. Any
 * exception while applying colours is wrapped in BadLandingViewConfiguration and logged instead of
 * thrown.
 */
package com.soldevex.common.ui.widget

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide

import app.activityresult.ActionClickListener
import checkout2.LandingBannerMessage
import app.checkout.ui2.ClickActionListener
import app.ui.binding.ImageBannerBinding
import advertising.logException

class LandingBannerView(
    context: FragmentActivity
) : FrameLayout(context, null, 0) {
    val binding: ImageBannerBinding
    var onActionListener: OnActionListener? = null

    var model: LandingBannerMessage? = null
        set(value) {
            field = value
            binding.textLabel.text = value?.message
            if (value?.urlLink != null) {
                // A null url clears the previous handler, so a reused view keeps no old link.
                setOnClickListener(ActionClickListener(6, this, value))
            } else {
                setOnClickListener(null)
            }
            val imageUrl = value?.imageUrl
            if (imageUrl != null) {
                binding.imageRight.visibility = VISIBLE
                Glide.with(context).load(imageUrl).into(binding.imageRight)
            } else {
                binding.imageRight.visibility = GONE
            }
            try {
                // Colours come last, so a bad value leaves the text and image already bound. A
                // failing background colour also skips the content colour.
                value?.backgroundColor?.let { bgColor ->
                    binding.layoutContainer.background.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            Color.parseColor(bgColor),
                            BlendModeCompat.SRC_ATOP
                        )
                }
                value?.contentColor?.let { textColor ->
                    val parsedColor = Color.parseColor(textColor)
                    binding.textLabel.setTextColor(parsedColor)
                    binding.imageLeft.setColorFilter(parsedColor)
                }
            } catch (exception: Exception) {
                logException(LandingBannerView.BadLandingViewConfiguration(exception))
            }
        }

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ImageBannerBinding.inflate(layoutInflater, this, true)
        // children may draw outside their bounds
        setClipChildren(false)
        setClipToPadding(false)
        // Set once at construction, independent of the model.
        binding.imageLeft.setOnClickListener(ClickActionListener(10, this))
    }

    class BadLandingViewConfiguration(exception: Throwable) : RuntimeException(exception)

    interface OnActionListener {
        fun onAction(userAction: LandingBannerMessage)
    }
}
