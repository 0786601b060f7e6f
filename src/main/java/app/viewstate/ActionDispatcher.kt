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
            0 -> {
                (target as StateConsumer).accept(arg as ResultState)
                return Unit
            }
            1 -> {
                val method = arg as im.q_2
                var accepted = false
                // Accepted only if target's b returns true and the method is not toString,
                // hashCode or equals on an interface.
                if ((target as fm.a_2).b.invoke(method)) {
                    if (!method.isToStringOrEquals()) {
                        accepted = true
                    }
                }
                // Kind 1 returns a Boolean; the other kinds return Unit, so callers must handle
                // both types.
                return accepted
            }
            else -> {
                val activity = target as MainActivity
                if (arg is AccountViewModel.AccountEvent.Login) {
                    val controller = activity.oneTimeLoginController
                    // No one-time token is available for this event
                    throw NullPointerException("oneTimeToken")
                }
                if (arg is AccountViewModel.AccountEvent.FetchToken) {
                    activity.oneTimeLoginController.fetchOneTimeToken()
                    throw NullPointerException()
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

// True for toString(), hashCode() and equals(Object) declared on an interface
private fun im.q_2.isToStringOrEquals(): Boolean {
    if (!h().a.isInterface) {
        return false
    }
    // toString and hashCode count only when g() is empty.
    return when (name.g()) {
        "toString" -> g().isEmpty()
        "hashCode" -> g().isEmpty()
        "equals" -> {
            val parameter = g().firstOrNull() as im.z_2?
            val classifierType = parameter?.type as? im.j
            if (classifierType == null) {
                false
            } else {
                val classifier = classifierType.b()
                val fqName = (classifier as? im.g_2)?.d()
                // equals counts only when the first entry's type resolves to a class named
                // java.lang.Object; an unresolved type gives false.
                fqName != null && fqName.a.a == "java.lang.Object"
            }
        }
        else -> false
    }
}
