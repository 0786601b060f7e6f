/*
 * Declares the checkout palette as file-level values. Six base colors are built by
 * ColorFactory.fromArgb from ARGB literals, and each is followed by ten variants that pass it to
 * ColorAlphaFactory.withAlpha with fractions from 0.05f to 0.9f. whiteColor and backgroundColor
 * come from Color.White and have no variants. A suffix reads as the fraction times 100, so
 * brandColor05 uses 0.05f and tertiaryColor90 uses 0.9f.
 */
package app.checkout.ui

import colors.ColorAlphaFactory
import graphics.ColorFactory
import androidx.compose.ui.graphics.Color

@JvmField
internal val brandColor = ColorFactory.fromArgb(0xFF23A437)

/**
 * whiteColor is taken directly from Color.White rather than from an ARGB literal, and no alpha
 * variants are derived from it.
 */
@JvmField
internal val whiteColor = Color.White

/**
 * Top-level values are initialized in declaration order, so each variant must stay below its base;
 * moved above it, withAlpha would read the base before it is assigned.
 */
internal val brandColor05 = ColorAlphaFactory.withAlpha(brandColor, 0.05f)

internal val brandColor10 = ColorAlphaFactory.withAlpha(brandColor, 0.1f)

internal val brandColor20 = ColorAlphaFactory.withAlpha(brandColor, 0.2f)

internal val brandColor30 = ColorAlphaFactory.withAlpha(brandColor, 0.3f)

internal val brandColor40 = ColorAlphaFactory.withAlpha(brandColor, 0.4f)

internal val brandColor50 = ColorAlphaFactory.withAlpha(brandColor, 0.5f)

internal val brandColor60 = ColorAlphaFactory.withAlpha(brandColor, 0.6f)

internal val brandColor70 = ColorAlphaFactory.withAlpha(brandColor, 0.7f)

internal val brandColor80 = ColorAlphaFactory.withAlpha(brandColor, 0.8f)

internal val brandColor90 = ColorAlphaFactory.withAlpha(brandColor, 0.9f)

/**
 * The accent set repeats the brand pattern: one base literal and ten steps from 0.05f up to 0.9f,
 * each computed once at initialization.
 */
@JvmField
internal val accentColor = ColorFactory.fromArgb(0xFF2E3946)

internal val accentColor05 = ColorAlphaFactory.withAlpha(accentColor, 0.05f)

internal val accentColor10 = ColorAlphaFactory.withAlpha(accentColor, 0.1f)

internal val accentColor20 = ColorAlphaFactory.withAlpha(accentColor, 0.2f)

internal val accentColor30 = ColorAlphaFactory.withAlpha(accentColor, 0.3f)

internal val accentColor40 = ColorAlphaFactory.withAlpha(accentColor, 0.4f)

internal val accentColor50 = ColorAlphaFactory.withAlpha(accentColor, 0.5f)

internal val accentColor60 = ColorAlphaFactory.withAlpha(accentColor, 0.6f)

internal val accentColor70 = ColorAlphaFactory.withAlpha(accentColor, 0.7f)

internal val accentColor80 = ColorAlphaFactory.withAlpha(accentColor, 0.8f)

internal val accentColor90 = ColorAlphaFactory.withAlpha(accentColor, 0.9f)

/**
 * Each primary variant is derived from primaryColor, not from the brand variants, even though both
 * bases share one literal.
 */
internal val primaryColor = ColorFactory.fromArgb(0xFF23A437)

internal val primaryColor05 = ColorAlphaFactory.withAlpha(primaryColor, 0.05f)

internal val primaryColor10 = ColorAlphaFactory.withAlpha(primaryColor, 0.1f)

internal val primaryColor20 = ColorAlphaFactory.withAlpha(primaryColor, 0.2f)

internal val primaryColor30 = ColorAlphaFactory.withAlpha(primaryColor, 0.3f)

internal val primaryColor40 = ColorAlphaFactory.withAlpha(primaryColor, 0.4f)

internal val primaryColor50 = ColorAlphaFactory.withAlpha(primaryColor, 0.5f)

internal val primaryColor60 = ColorAlphaFactory.withAlpha(primaryColor, 0.6f)

internal val primaryColor70 = ColorAlphaFactory.withAlpha(primaryColor, 0.7f)

internal val primaryColor80 = ColorAlphaFactory.withAlpha(primaryColor, 0.8f)

internal val primaryColor90 = ColorAlphaFactory.withAlpha(primaryColor, 0.9f)

/**
 * The secondary, text and tertiary sets below follow the same base-then-ten-steps layout, so
 * adding a step means adding it to every set by hand.
 */
internal val secondaryColor = ColorFactory.fromArgb(0xFFFA4949)

internal val secondaryColor05 = ColorAlphaFactory.withAlpha(secondaryColor, 0.05f)

internal val secondaryColor10 = ColorAlphaFactory.withAlpha(secondaryColor, 0.1f)

internal val secondaryColor20 = ColorAlphaFactory.withAlpha(secondaryColor, 0.2f)

internal val secondaryColor30 = ColorAlphaFactory.withAlpha(secondaryColor, 0.3f)

internal val secondaryColor40 = ColorAlphaFactory.withAlpha(secondaryColor, 0.4f)

internal val secondaryColor50 = ColorAlphaFactory.withAlpha(secondaryColor, 0.5f)

internal val secondaryColor60 = ColorAlphaFactory.withAlpha(secondaryColor, 0.6f)

internal val secondaryColor70 = ColorAlphaFactory.withAlpha(secondaryColor, 0.7f)

internal val secondaryColor80 = ColorAlphaFactory.withAlpha(secondaryColor, 0.8f)

internal val secondaryColor90 = ColorAlphaFactory.withAlpha(secondaryColor, 0.9f)

internal val textColor = ColorFactory.fromArgb(0xFFFABA0C)

internal val textColor05 = ColorAlphaFactory.withAlpha(textColor, 0.05f)

internal val textColor10 = ColorAlphaFactory.withAlpha(textColor, 0.1f)

internal val textColor20 = ColorAlphaFactory.withAlpha(textColor, 0.2f)

internal val textColor30 = ColorAlphaFactory.withAlpha(textColor, 0.3f)

internal val textColor40 = ColorAlphaFactory.withAlpha(textColor, 0.4f)

internal val textColor50 = ColorAlphaFactory.withAlpha(textColor, 0.5f)

internal val textColor60 = ColorAlphaFactory.withAlpha(textColor, 0.6f)

internal val textColor70 = ColorAlphaFactory.withAlpha(textColor, 0.7f)

internal val textColor80 = ColorAlphaFactory.withAlpha(textColor, 0.8f)

internal val textColor90 = ColorAlphaFactory.withAlpha(textColor, 0.9f)

internal val tertiaryColor = ColorFactory.fromArgb(0xFF2486C4)

internal val tertiaryColor05 = ColorAlphaFactory.withAlpha(tertiaryColor, 0.05f)

internal val tertiaryColor10 = ColorAlphaFactory.withAlpha(tertiaryColor, 0.1f)

internal val tertiaryColor20 = ColorAlphaFactory.withAlpha(tertiaryColor, 0.2f)

internal val tertiaryColor30 = ColorAlphaFactory.withAlpha(tertiaryColor, 0.3f)

internal val tertiaryColor40 = ColorAlphaFactory.withAlpha(tertiaryColor, 0.4f)

internal val tertiaryColor50 = ColorAlphaFactory.withAlpha(tertiaryColor, 0.5f)

internal val tertiaryColor60 = ColorAlphaFactory.withAlpha(tertiaryColor, 0.6f)

internal val tertiaryColor70 = ColorAlphaFactory.withAlpha(tertiaryColor, 0.7f)

internal val tertiaryColor80 = ColorAlphaFactory.withAlpha(tertiaryColor, 0.8f)

internal val tertiaryColor90 = ColorAlphaFactory.withAlpha(tertiaryColor, 0.9f)

/**
 * As a const val, the 0 is inlined into Kotlin callers at compile time, so changing it requires
 * those callers to be recompiled.
 */
internal const val defaultIndex = 0

/**
 * backgroundColor aliases whiteColor, so it follows Color.White.
 */
@JvmField
internal val backgroundColor = whiteColor
