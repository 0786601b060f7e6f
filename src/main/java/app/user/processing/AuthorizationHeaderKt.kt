/*
 * Turns an AuthToken's state into an Authorization header value, returning an empty string when
 * the state is neither Bearer nor Basic.
 */
package app.user.processing

import okio.ByteString
import model.AuthToken
import model.AuthState
import util.CollectionHashHelper
import kotlin.text.Charsets

internal fun AuthToken.authorizationHeader(): String =
    when (val authState: AuthState = this.state) {
        is AuthState.Bearer -> CollectionHashHelper.concat("Bearer ", authState.token)
        is AuthState.Basic -> "Basic ".plus(
            ByteString(
                "$username:${authState.password}".toByteArray(
                    Charsets.d
                )
            )
            .e()
        )
        else -> ""
    }
