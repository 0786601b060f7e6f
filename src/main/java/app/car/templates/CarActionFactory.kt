package app.car.templates

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Icon
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.CarText
import androidx.car.app.model.OnClickDelegateImpl
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.CarContext
import androidx.core.graphics.drawable.IconCompat
import app.R
import app.constraints.ColorRules
import app.constraints.IconRules
import app.conversationscreen.ContextCallback
import app.conversationscreen.ProxyCallback
import app.resources.ContextResources
import app.sessions.ObjectAdapter
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyStyleWithDefaults

object CarActionFactory {

    /**
     * Default text color resource, dropped when bit 4 of mask is set.
     */
    private val textActionColorDefault = 2131100088

    /**
     * Builds a text action. Bits of [mask]: 1 drops [text_resid], 2 drops [text],
     * 4 drops the background color, 0x20 makes the action usable while driving.
     */
    @JvmStatic
    fun createTextAction(
        text_resid: Int?,
        text: String?,
        carContext: CarContext,
        onClick: () -> Unit,
        mask: Int,
    ): Action {
        var textResId = text_resid
        var label = text
        var textColorRes: Int? = textActionColorDefault
        if ((mask and 1) != 0) {
            textResId = null
        }
        if ((mask and 2) != 0) {
            label = null
        }
        if ((mask and 4) != 0) {
            textColorRes = null
        }
        // Bit 0x20 clear means the action may only be clicked while parked.
        val parkedOnly = (mask and 0x20) == 0

        val builder = Action.a_2()
        // A resource id takes precedence over label; with neither, an empty styled text is used.
        val car_text = CarText(
            textResId?.let { carContext.getString(it) }
                ?: ResourceSpannableBuilder(carContext, label ?: "").also { it.applyStyleWithDefaults() }
        )
        builder.a = car_text

        if (parkedOnly) {
            val callback = ProxyCallback(7, onClick)
            builder.c = OnClickDelegateImpl(ParkedOnlyOnClickListener(callback), true)
        } else {
            builder.c = OnClickDelegateImpl(ContextCallback(onClick), false)
        }

        if (textColorRes != null) {
            // The same resolved color is passed for both variants, so it does not change between
            // them.
            val color = CarColor(
                0,
                ContextResources.getColor(carContext, textColorRes),
                ContextResources.getColor(carContext, textColorRes)
            )
            ColorRules.ANY.validate(color)
            builder.d = color
        }
        return builder.a()
    }

    @JvmStatic
    fun createCarIcon(carContext: CarContext, drawable: Int): CarIcon {
        val d = ContextResources.getDrawable(carContext, drawable)
        // Bounds match the bitmap so the whole drawable is drawn; createBitmap rejects a drawable
        // without a positive intrinsic size (-1 or 0).
        d!!.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        d.draw(c)
        val icon = Icon.createWithBitmap(bitmap)
        // Wrap the platform icon by its type: resource, URI, or the icon itself
        val compat: IconCompat = when (androidx.core.graphics.drawable.IconCompat.Api23Impl.c(icon)) {
            2 -> IconCompat.b(null, androidx.core.graphics.drawable.IconCompat.Api23Impl.b(icon), androidx.core.graphics.drawable.IconCompat.Api23Impl.a(icon))
            4 -> {
                val uriIcon = IconCompat(4)
                uriIcon.b = androidx.core.graphics.drawable.IconCompat.Api23Impl.d(icon).toString()
                uriIcon
            }
            // 4 and 6 are the platform URI and adaptive-bitmap URI types; both keep the URI as a
            // string.
            6 -> {
                val uriIcon = IconCompat(6)
                uriIcon.b = androidx.core.graphics.drawable.IconCompat.Api23Impl.d(icon).toString()
                uriIcon
            }
            else -> {
                val wrapped = IconCompat(-1)
                wrapped.b = icon
                wrapped
            }
        }
        IconRules.ANY.checkIcon(compat)
        return CarIcon(compat, null, 1)
    }

    @JvmStatic
    fun createIconAction(
        carContext: CarContext,
        bgColorId: Int?,
        titleRes: Int?,
        onClick: () -> Unit,
    ): Action {
        val builder = Action.a_2()
        // The play-arrow icon is always used; a null bgColorId or titleRes leaves that field
        // unset.
        val icon = createCarIcon(carContext, R.drawable.round_play_arrow_24)
        IconRules.STANDARD.validate(icon)
        builder.b = icon

        bgColorId?.let {
            val color = CarColor(
                0,
                ContextResources.getColor(carContext, it),
                ContextResources.getColor(carContext, it)
            )
            ColorRules.ANY.validate(color)
            builder.d = color
        }

        titleRes?.let { builder.a = CarText(carContext.getString(it)) }
        // No parked-only wrapper here, unlike the default text action.
        builder.c = OnClickDelegateImpl(ObjectAdapter(onClick), false)
        return builder.a()
    }
}
