/*
 * Defines a property reference that reads whether Ctrl is held in a wrapped key event, and a
 * holder whose static initializer passes that reference to z9_2 before setting placeholder to an
 * object with no members of its own.
 */
package app.callbacks

import com.google.android.libraries.places.internal.z9_2
import keyinput.KeyEventState
import keyinput.KeyEventWrapper
import kotlin.jvm.internal.PropertyReference1Impl

class KeyInputHolder {

    class CtrlKeyProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
        PropertyReference1Impl(owner, name, signature, flags) {

        /**
         * Casts the receiver to KeyEventWrapper, so any other receiver throws ClassCastException,
         * and returns the boxed Ctrl flag of its keyEvent.
         */
        override fun get(receiver: Any?): Any? {
            return (receiver as KeyEventWrapper).keyEvent.isCtrlPressed
        }

        companion object {
            @JvmField
            val INSTANCE = CtrlKeyProperty(
                KeyEventState::class.java,
                "isCtrlPressed",
                "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
                1
            )
        }
    }

    companion object {
        @JvmField
        val placeholder: NoOpHolder

        /**
         * Runs once, on first use of the companion; the z9_2 call always happens before
         * placeholder is assigned.
         */
        init {
            val ctrlProperty = CtrlKeyProperty.INSTANCE
            // Built from the Ctrl key property; the instance itself is not kept.
            z9_2(ctrlProperty, false)
            placeholder = object : NoOpHolder {}
        }
    }
}
