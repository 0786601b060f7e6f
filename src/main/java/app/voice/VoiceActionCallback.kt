package app.voice

/** A voice dialog's callback that runs the [action] an account event carries. */
class VoiceActionCallback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
