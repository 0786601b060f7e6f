/*
 * Maps typed digits to the first CardType whose prefix matches, with UNKNOWN for null or no match.
 */
package com.soldevex.feature.usermanagement.viewmodel

import cards.CardType

internal suspend fun PredictedCardTypeAction(result: String?): CardType =
    result?.let { number ->
        CardType.allCardTypes().firstOrNull { it.hasPrefix(number) } ?: CardType.UNKNOWN
    } ?: CardType.UNKNOWN
