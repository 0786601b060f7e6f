/*
 * Publishes card-scanner results to the screen as a stream of CardScanResult values.
 * onCardDetected formats the card number into space-separated groups with groupDigits and hands it
 * to onTextRecognized, which emits it on detections from viewModelScope.
 */
package app.usermanagement.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CardScannerViewModel : ViewModel() {

    /**
     * No replay: a result emitted while nothing collects detectionFlow is lost.
     */
    val detections = MutableSharedFlow<CardScanResult>()

    val detectionFlow = detections.asSharedFlow()

    val isHandlingDetection = AtomicBoolean(false)

    fun onTextRecognized(cardNumber: String, cardData: CardData) {
        viewModelScope.launch {
            detections.emit(CardScanResult.CardDetected(cardNumber, cardData.expiry))
        }
    }

    /** A card read by the scanner: its number, grouped in fours, and its expiry go to detections. */
    fun onCardDetected(card: CardData) {
        // Groups of 4-4-4-4-3 cover up to 19 digits; a null number becomes an empty string.
        onTextRecognized(groupDigits(card.number ?: "", 4, 4, 4, 4, 3), card)
    }

    /** The scanner read a number that is no valid card. */
    fun onCardInvalid() {
        viewModelScope.launch { onTextRecognizedCoroutine2(this@CardScannerViewModel) }
    }

    sealed interface CardScanResult {
        data class CardDetected(val cardNumber: String, val expiry: String?) : CardScanResult

        data object InvalidCardResult : CardScanResult

    }

    companion object {
        fun groupDigits(digits: String, vararg sizes: Int): String {

            // The fold carries the builder and the start index of the next group. For example,
            // "1234567812345678" gives "1234 5678 1234 5678", because the fifth group starts at
            // 16, past the end, and is skipped. Digits beyond the sum of the sizes are dropped.
            return sizes.foldIndexed(StringBuilder() to 0) { index: Int, acc, groupSize ->
                val (builder, start) = acc
                if (start < digits.length) builder.apply {
                    if (index > 0) append(' ')
                    append(digits, start, min(start + groupSize, digits.length))
                }
                builder to start + groupSize
            }.first.toString()
        }
    }

}
