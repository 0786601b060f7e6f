package registration

import android.content.Context
import com.soldevex.jp.R

/**
 * The texts of the registration form: its title, the labels of its fields and of the phone
 * number's country code.
 */
class RegistrationTextFactory(private val context: Context) {

    /** The form's title. */
    fun title(): CharSequence = context.getString(R.string.registration_account_title)

    /**
     * A field's label: the label text, followed on its own line by the hint that says what to
     * enter (only the label when the hint is blank).
     */
    fun label(labelRes: Int, hintRes: Int): CharSequence {
        val label = context.getString(labelRes)
        val hint = context.getString(hintRes)
        return if (hint.isBlank()) label else "$label\n$hint"
    }

    /** The label over the phone number's country code. */
    fun phoneLabel(): CharSequence = context.getString(R.string.profile_label_phone)
}
