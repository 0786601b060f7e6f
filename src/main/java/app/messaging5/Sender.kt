/*
 * Identifies a message's sender: unknown, or a user with an avatar URL.
 */
package app.messaging5

sealed class Sender {
    object Unknown : Sender()
    data class User(val avatarUrl: String) : Sender()
}
