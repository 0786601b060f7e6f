/*
 * Extensions that style a ResourceSpannableBuilder by resolving colors, dimensions and fonts
 * through its Context and then attaching spans. Several of them get their ranges from findMatches,
 * so they style each occurrence of a tag, or the whole text when no tag is given. applyBullet,
 * applyUnderline and applyStyle use fixed ranges instead. Every span is exclusive at both ends, so
 * text later inserted at a range's edge stays unstyled.
 */
package app.text.spans

import android.os.Build
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import app.R
import colors.getColorCompat
import dimens.dp
import fonts.getResourcesFont
import java.util.Locale

/**
 * Keeps the spans of both parts, and a null argument returns the receiver itself.
 */
infix fun CharSequence.concat(another: CharSequence?): CharSequence {
    return if (another != null) TextUtils.concat(this, another) else this
}

/**
 * Converts the dimension resource to whole pixels and sizes the entire text with it.
 */
fun ResourceSpannableBuilder.setSizeFromResource(@DimenRes sizeResource: Int): ResourceSpannableBuilder = apply {
    setAbsoluteSize(context.resources.getDimensionPixelSize(sizeResource))
}

fun ResourceSpannableBuilder.setAbsoluteSize(size: Int) {
    findMatches(this).forEach {
        setSpan(AbsoluteSizeSpan(size), it.first, it.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun ResourceSpannableBuilder.applyBullet() {
    val color = context.getColorCompat(R.color.textAlternate)
    // API 28 and later also take a bullet radius of 3dp beside the 10dp gap, while older versions
    // accept only a gap width and a color.
    val span = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        BulletSpan(
            10.dp(context),
            color,
            3.dp(context),
        )
    } else {
        BulletSpan(8.dp(context), color)
    }
    setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun ResourceSpannableBuilder.applyForegroundColor(@ColorRes color: Int, tag: String? = null) {
    findMatches(this, tag).forEach {
        setSpan(ForegroundColorSpan(context.getColorCompat(color)),
            it.first,
            it.second,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun ResourceSpannableBuilder.applyFontStyles() {
    // The whole text gets the first font. Each occurrence of the hint string then gets a second
    // span, added later and so applied after the first where they overlap.
    applyTypeface(R.font.nokia)
    applyTypeface(R.font.roboto, context.getString(R.string.pdf_version_hint))
}

fun ResourceSpannableBuilder.applyStyle(@FontRes fontRes: Int? = null, @ColorRes colorRes: Int? = null,
                                        from: Int? = null, to: Int? = null) {
    // Missing bounds default to the whole text, and a null font or color skips that span.
    var fromInt = from ?: 0
    val toInt = to ?: length
    if (fontRes != null) {
        setSpan(TypefaceSpan(getResourcesFont(fontRes, context)), fromInt, toInt, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    if (colorRes != null) {
        setSpan(ForegroundColorSpan(context.getColorCompat(colorRes)), fromInt, toInt,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun ResourceSpannableBuilder.applyUnderline() {
    setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun ResourceSpannableBuilder.applyTypeface(@FontRes fontRes: Int, tag: String? = null,
                                           ignoreCase: Boolean = false,
                                           includeNotFound: Boolean = false) {
    // Loaded once and shared by every matched range.
    val typeface = getResourcesFont(fontRes, context)
    findMatches(this, tag, ignoreCase, includeNotFound).forEach {
        setSpan(TypefaceSpan(typeface), it.first, it.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** applyTypeface with its defaults: only the font and, optionally, the tag to style. */
fun ResourceSpannableBuilder.applyTypefaceWithDefaults(@FontRes fontRes: Int, tag: String? = null) {
    applyTypeface(fontRes, tag)
}

// Ranges of every occurrence of tag, or the whole text when no tag is given (unless includeNotFound is set).
fun findMatches(spannableString: ResourceSpannableBuilder, tag: String? = null, ignoreCase: Boolean = false, includeNotFound: Boolean = false): ArrayList<Pair<Int, Int>> {
    // Both text and tag are lowercased with the default locale to match regardless of case.
    val text = if (ignoreCase) spannableString.toString().lowercase(Locale.getDefault()) else spannableString.toString()
    val finalTag = if (ignoreCase) tag?.lowercase(Locale.getDefault()) else tag
    val allText = Pair(0, spannableString.length)
    val matches = arrayListOf<Pair<Int, Int>>()
    // Blank text yields an empty list, even when no tag is given.
    if (text.isNotBlank()) {
        // A blank tag counts as no tag.
        if (finalTag.isNullOrBlank()) {
            if (!includeNotFound) matches.add(allText)
        } else {
            // The search resumes after each match, so matches never overlap: "aaa" with tag "aa"
            // gives only (0, 2), and "a-b-a" with "a" gives (0, 1) and (4, 5).
            var lastIndex = text.indexOf(finalTag)
            while (lastIndex != -1) {
                matches.add(Pair(lastIndex, lastIndex + finalTag.length))
                lastIndex = text.indexOf(finalTag, lastIndex + finalTag.length)
            }
        }
    }
    return matches
}
