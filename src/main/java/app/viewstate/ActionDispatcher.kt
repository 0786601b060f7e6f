package app.viewstate

import app.booking.AccountViewModel
import app.voice.VoiceActionCallback
import com.soldevex.common.ui.activity.MainActivity
import speakout.SpeakOutDialog

/**
 * One callback for several unrelated jobs, picked by [kind]:
 * 0 forwards a [ResultState] to a [StateConsumer], 1 filters reflected methods,
 * anything else handles an account event in a [MainActivity].
 */
public class ActionDispatcher(public val kind: Int, public val target: Any?) : (Any?) -> Any? {

    /**
     * A target or arg of the wrong type for the kind throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            else -> {
                val activity = target as MainActivity
                if (arg is AccountViewModel.AccountEvent.Login) {
                    val controller = activity.oneTimeLoginController
                    // Signs in with the event's one-time login token
                    controller.loginWithToken(arg.oneTimeLoginToken)
                    return Unit
                }
                if (arg is AccountViewModel.AccountEvent.FetchToken) {
                    activity.oneTimeLoginController.fetchOneTimeToken()
                    return Unit
                }
                // Speak events open a SpeakOutDialog; any other event falls through to Unit.
                if (arg is AccountViewModel.AccountEvent.Speak) {
                    val textToSpeak = arg.textToSpeak
                    val dialog = SpeakOutDialog()
                    dialog.voiceCallback = VoiceActionCallback(arg.action)
                    dialog.textToSpeak = textToSpeak
                    // The tag lets the fragment manager find this dialog later.
                    dialog.show(activity.supportFragmentManager, "voice_integration_dialog_frag_tag")
                }
                return Unit
            }
        }
    }
}
