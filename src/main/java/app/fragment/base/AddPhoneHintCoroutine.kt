/*
 * Run with a dialog, it ignores that dialog and moves input focus to the fragment's form view.
 */
package app.fragment.base

import android.content.DialogInterface
import com.soldevex.feature.usermanagement.ui.fragment.AddPhoneNumberFragment

internal class AddPhoneHintCoroutine(private val fragment: AddPhoneNumberFragment) : suspend (DialogInterface) -> Unit {
  override suspend fun invoke(dialog: DialogInterface) {
    fragment.binding.form.requestFocus()
  }
}
