/*
 * Builds Android for Cars Action and CarIcon objects from resources. createTextAction uses a bit
 * mask to decide which label source, background colour and click restriction apply.
 * createIconAction renders a fixed drawable through createCarIcon and adds an optional colour and
 * title. Each value is validated against the library's constraints before it is set, so a rejected
 * value throws before build() runs. The object holds no mutable state.
 */
package app.car.templates

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Icon
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.CarText
import androidx.car.app.model.OnClickListener
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.CarContext
import androidx.core.graphics.drawable.IconCompat
import app.R
import androidx.car.app.model.constraints.CarColorConstraints
import androidx.car.app.model.constraints.CarIconConstraints
import androidx.core.content.ContextCompat
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyStyle

object CarActionFactory {

    /**
     * Colour resource id for the text action's background unless bit 4 of the mask clears it; it
     * is resolved through ContextCompat.getColor on each call.
     */
    private val textActionColorDefault = 2131100088

    /**
     * Builds a text action. Bits of [mask]: 1 drops [text_resid], 2 drops [text],
     * 4 drops the background color, 0x20 makes the action usable while driving.
     */
    @JvmStatic
    fun createTextAction(
        text_resid: Int? = null,
        text: String? = null,
        carContext: CarContext,
        mask: Int = 0,
        onClick: () -> Unit,
    ): Action {
        var textResId = text_resid
        var label = text
        var textColorRes: Int? = textActionColorDefault
        // Each mask bit only clears an input, so mask 0 keeps both text sources and the default
        // colour. For example, mask 45 (32+8+4+1) drops text_resid, keeps text, drops the colour
        // and sets 0x20; bit 8 has no effect here.
        if ((mask and 1) != 0) {
            textResId = null
        }
        if ((mask and 2) != 0) {
            label = null
        }
        if ((mask and 4) != 0) {
            textColorRes = null
        }
        // The flag is inverted: actions are parked-only by default, and bit 0x20 lifts that
        // restriction.
        val parkedOnly = (mask and 0x20) == 0

        val builder = Action.Builder()
        // A resource id wins over the label; the label is used, through a styled
        // ResourceSpannableBuilder, only when no id survives the mask.
        val car_text = CarText.create(
            textResId?.let { carContext.getString(it) }
                ?: ResourceSpannableBuilder(carContext, label ?: "").also { it.applyStyle() }
        )
        builder.setTitle(car_text)

        if (parkedOnly) {
            val callback = OnClickListener { onClick() }
            builder.setOnClickListener(ParkedOnlyOnClickListener.create(callback))
        } else {
            builder.setOnClickListener(OnClickListener { onClick() })
        }

        if (textColorRes != null) {
            // The same resolved colour is passed for both the light and dark variants, so the
            // background does not follow the car's theme.
            val color = CarColor.createCustom(
                ContextCompat.getColor(carContext, textColorRes),
                ContextCompat.getColor(carContext, textColorRes)
            )
            CarColorConstraints.UNCONSTRAINED.validateOrThrow(color)
            builder.setBackgroundColor(color)
            // The car library draws a background colour only on a primary action (and refuses it on others).
            builder.setFlags(Action.FLAG_PRIMARY)
        }
        return builder.build()
    }

    @JvmStatic
    fun createCarIcon(carContext: CarContext, drawable: Int): CarIcon {
        // getDrawable returns null for a missing resource, which the !! below turns into a
        // NullPointerException.
        val iconDrawable = ContextCompat.getDrawable(carContext, drawable)
        iconDrawable!!.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)
        // The bitmap takes the drawable's intrinsic size; a drawable without one reports -1, and
        // Bitmap.createBitmap then throws for the non-positive size.
        val bitmap = Bitmap.createBitmap(iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        iconDrawable.draw(canvas)
        val icon = Icon.createWithBitmap(bitmap)
        // Wrap the platform icon by its type: resource, URI, or the icon itself
        val compat: IconCompat = when (icon.type) {
            2 -> IconCompat.createWithResource(null, icon.resPackage, icon.resId)
            4 -> {
                val uriIcon = IconCompat.createWithContentUri(icon.uri.toString())
                uriIcon
            }
            6 -> {
                val uriIcon = IconCompat.createWithAdaptiveBitmapContentUri(icon.uri.toString())
                uriIcon
            }
            else -> {
                val wrapped = IconCompat.createFromIcon(icon)!!
                wrapped
            }
        }
        CarIconConstraints.UNCONSTRAINED.checkSupportedIcon(compat)
        return CarIcon.Builder(compat).build()
    }

    @JvmStatic
    fun createIconAction(
        carContext: CarContext,
        bgColorId: Int?,
        titleRes: Int?,
        onClick: () -> Unit,
    ): Action {
        val builder = Action.Builder()
        // The icon is always the round play arrow drawable; only the colour, title and click
        // handler vary per call.
        val icon = createCarIcon(carContext, R.drawable.round_play_arrow_24)
        CarIconConstraints.UNCONSTRAINED.validateOrThrow(icon)
        builder.setIcon(icon)

        // A null bgColorId leaves the background unset.
        bgColorId?.let {
            val color = CarColor.createCustom(
                ContextCompat.getColor(carContext, it),
                ContextCompat.getColor(carContext, it)
            )
            CarColorConstraints.UNCONSTRAINED.validateOrThrow(color)
            builder.setBackgroundColor(color)
        }

        titleRes?.let { builder.setTitle(CarText.create(carContext.getString(it))) }
        // The handler is not wrapped in ParkedOnlyOnClickListener, so it also fires while driving.
        builder.setOnClickListener(OnClickListener { onClick() })
        return builder.build()
    }
}
