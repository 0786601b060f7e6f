/*
 * Holds a fixed set of key values. Each is made once by Keys.fromNativeCode from an integer code
 * when EditingKeys is first used, and is then shared by every reader.
 */
package app.callbacks

import A1.Keys

// Keys built from native Android key codes, used for text-editing shortcuts.
object EditingKeys {
    val A = Keys.fromNativeCode(29)
    val C = Keys.fromNativeCode(31)
    val H = Keys.fromNativeCode(36)
    val V = Keys.fromNativeCode(50)
    val Y = Keys.fromNativeCode(53)
    val X = Keys.fromNativeCode(52)
    val Z = Keys.fromNativeCode(54)
    val Backslash = Keys.fromNativeCode(73)
    val DirectionLeft = Keys.fromNativeCode(21)
    val DirectionRight = Keys.fromNativeCode(22)
    val DirectionUp = Keys.fromNativeCode(19)
    val DirectionDown = Keys.fromNativeCode(20)
    val DirectionCenter = Keys.fromNativeCode(23)
    val PageUp = Keys.fromNativeCode(92)
    val PageDown = Keys.fromNativeCode(93)
    val MoveHome = Keys.fromNativeCode(122)
    val MoveEnd = Keys.fromNativeCode(123)
    val Insert = Keys.fromNativeCode(124)
    /**
     * Enter and NumPadEnter come from different codes, so they are separate values, and code that
     * must accept both has to test each one.
     */
    val Enter = Keys.fromNativeCode(66)
    val NumPadEnter = Keys.fromNativeCode(160)
    val Backspace = Keys.fromNativeCode(67)
    val Delete = Keys.fromNativeCode(112)
    /**
     * Paste, Cut and Copy have codes of their own, apart from the letter keys V, X and C above.
     */
    val Paste = Keys.fromNativeCode(279)
    val Cut = Keys.fromNativeCode(277)
    val Copy = Keys.fromNativeCode(278)
    val Tab = Keys.fromNativeCode(61)
}
