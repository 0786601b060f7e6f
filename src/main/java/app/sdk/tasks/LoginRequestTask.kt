/*
 * Runs one of two jobs chosen by taskType. Case 0 adds a ProtoMessageField to a new ProtoMessage
 * builder and sends it, with a ProtoCallback, through a RequestSender. Any other value casts the
 * fields to a NativeAppLoginMethodHandler, a LoginClient.Request and a Bundle, runs the handler's
 * i and then o, and turns a thrown exception into a call to n.
 */
package app.sdk.tasks

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import proto.ProtoCallback
import proto.ProtoMessage
import proto.ProtoMessageField

// LoginRequestTask class for handling login request tasks
class LoginRequestTask(
    val owner: Any?,
    val request: Any?,
    val extras: Any?,
    val taskType: Int
) : Runnable {
    override fun run() {
        // Run the task selected by taskType
        when (taskType) {
            
            0 -> {
                // Build the message and pass it to the request sender
                val requestSender = owner as RequestSender
                val builder =
                    ProtoMessage.newBuilder()
                builder.ensureMutable()
                ProtoMessage.addField(
                    builder.instance,
                    request as ProtoMessageField
                )
                requestSender.send(
                    builder,
                    extras as ProtoCallback
                )
            }

            
            else -> {
                // Process the login request and report errors to the handler
                val loginManager = owner as NativeAppLoginMethodHandler
                val loginRequest = request as LoginClient.Request
                val bundle = extras as Bundle
                try {
                    // If i throws, o is skipped and control goes to the matching catch.
                    loginManager.i(loginRequest, bundle)
                    loginManager.o(loginRequest, bundle)
                } catch (exception: FacebookServiceException) {
                    // The service exception is caught first because it is the narrower type. Its
                    // request error supplies the three values passed to n.
                    val facebookRequestError = exception.d
                    loginManager.n(loginRequest, facebookRequestError.g, facebookRequestError.a(), facebookRequestError.d.toString())
                } catch (exception: FacebookException) {
                    // Any other FacebookException reports only its message, with null for the
                    // remaining values.
                    loginManager.n(loginRequest, null, exception.message, null)
                }
            }
        }
    }
}
