package app.card

import androidx.compose.runtime.MutableState

/** Stores new input in [target] only while it is at most [limit] characters long. */
class ValueHandler(
    val limit: Int,
    private val target: MutableState<String>,
) : (String) -> Unit {
    /**
     * Input that is too long is dropped, not truncated. With limit 3, typing "abcd" keeps "abc".
     */
    override fun invoke(inputText: String) {
        if (inputText.length <= limit) {
            target.value = inputText
        }
    }
}
